/*
 * Shows the user's work summary: status with message, and the used, true and false captcha counts.
 * onCreateView only binds views and builds the dialog. onResume reads USER_ID each time and calls
 * getWorkStatus, which enqueues a Retrofit call and fills the four text views from the first
 * WorkModel returned. Because the fetch runs on every resume, coming back to this screen refreshes
 * the figures.
 */
package com.prinenia.prinenia.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenia.prinenia.Api.ApiClient;
import com.prinenia.prinenia.Api.ApiInterface;
import com.prinenia.prinenia.R;
import com.prinenia.prinenia.model.WorkModel;
import com.prinenia.prinenia.view.HomeActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MisFragment extends Fragment {

    private TextView trueCaptchaCount;
    private TextView falseCaptchaCount;
    private TextView usedCaptchaCount;
    private TextView statusTv;
    ProgressDialog mProgressDialog;

    /**
     * Holds the first record of the latest response and is set back to null when the body is null
     * or empty.
     */
    WorkModel workModel = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mis, container, false);

        statusTv = view.findViewById(R.id.status);
        trueCaptchaCount = view.findViewById(R.id.true_captcha);
        falseCaptchaCount = view.findViewById(R.id.false_captcha);
        usedCaptchaCount = view.findViewById(R.id.used_captcha);

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Please wait");
        // Not cancelable; only the callbacks in getWorkStatus close it.
        mProgressDialog.setCancelable(false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).setActionBarTitle("Summary");

        //  getting user Profile data
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        // Null when no user has been saved; the value is passed to the API as it is.
        String userId = sharedPreferences.getString("USER_ID", null);
        getWorkStatus(userId);
    }

    /**
     * Returns at once; the views are updated later, in onResponse.
     */
    public void getWorkStatus(String userId) {
        mProgressDialog.show();

        Call<List<WorkModel>> call = ApiClient.getApiClient().create(ApiInterface.class)
                .getWorkStatus(userId);

        call.enqueue(new Callback<List<WorkModel>>() {

            @Override
            public void onResponse(Call<List<WorkModel>> call, Response<List<WorkModel>> response) {

                mProgressDialog.dismiss();

                // A null or empty body yields null, which leaves all four views showing their
                // previous text.
                workModel = response.body() == null || response.body().isEmpty() ? null : response.body().get(0);

                Log.d("response", String.valueOf(workModel));

                if (workModel != null) {
                    String status = workModel.getStatus();
                    String trueCaptcha = workModel.getTrueCaptcha();
                    String falseCaptcha = workModel.getFalseCaptcha();
                    String totalCaptha = workModel.getTotalCaptcha();
                    String statusMsg = workModel.getMessage();

                    // Status and message go on two lines, so status "hold" with message "Done"
                    // shows "hold", then "Done".
                    statusTv.setText(status + "\n" + statusMsg);
                    usedCaptchaCount.setText(totalCaptha);
                    trueCaptchaCount.setText(trueCaptcha);
                    falseCaptchaCount.setText(falseCaptcha);
                }
            }

            @Override
            public void onFailure(Call<List<WorkModel>> call, Throwable t) {
                mProgressDialog.dismiss();
                Log.d("errrrr", t.toString());
            }
        });
    }
}
