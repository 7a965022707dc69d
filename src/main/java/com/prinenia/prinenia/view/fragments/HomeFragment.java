/*
 * Landing screen hosted in HomeActivity. It greets the user by the name saved in USER_PROFILE and
 * offers three tiles that swap the home_fragments container to the Work, Mis or Passbook fragment.
 * onResume sets the action bar title, which requires HomeActivity as the host.
 */
package com.prinenia.prinenia.view.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenia.prinenia.R;
import com.prinenia.prinenia.view.HomeActivity;

public class HomeFragment extends Fragment {

    private LinearLayout startWorkClick;
    private LinearLayout misClick;
    private LinearLayout passbookClick;
    TextView welcomeMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_home, container, false);

        startWorkClick = view.findViewById(R.id.start_work_click);
        misClick = view.findViewById(R.id.ems_click);
        passbookClick = view.findViewById(R.id.passbook_click);
        welcomeMsg = view.findViewById(R.id.welcome_msg);

        //  getting user Profile data
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE",Context.MODE_PRIVATE);

        // Null when no name has been saved; the greeting then keeps the text set in the layout.
        String userName = sharedPreferences.getString("USER_NAME",null);
        if (userName != null){
            welcomeMsg.setText("Welcome : "+userName);
        }

        startWorkClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // replace is called without addToBackStack, so Back does not undo the switch to
                // the chosen fragment.
                getActivity().getSupportFragmentManager().beginTransaction().
                        replace(R.id.home_fragments,new WorkFragment()).commit();
            }
        });

        misClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().beginTransaction().
                        replace(R.id.home_fragments,new MisFragment()).commit();
            }
        });

        passbookClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().beginTransaction().
                        replace(R.id.home_fragments,new PassbookFragment()).commit();
            }
        });
        
        return view;
    }

    /**
     * The cast requires the host to be HomeActivity; any other host throws ClassCastException.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity)getActivity()).setActionBarTitle("Home");
    }
}
