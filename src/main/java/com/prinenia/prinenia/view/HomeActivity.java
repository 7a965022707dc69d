package com.prinenia.prinenia.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prinenia.prinenia.R;
import com.prinenia.prinenia.view.fragments.HomeFragment;

public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_fragments, new HomeFragment()).commit();
        }
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
