/*
 * Signs a user in through the remote API and keeps the session in the USER_PROFILE preferences.
 * onCreate first checks USER_LOGIN_STATUS and, if it is set, goes straight to HomeActivity.
 * Otherwise the button sends the email and password through an enqueued Retrofit call. A first
 * record whose login status is "1" goes to saveUserprofile, which writes the profile, resets the
 * CAPTCHA_WORK counters through prepareWork at level 1, then opens HomeActivity and finishes. The
 * progress dialog is shown before each request and dismissed in both callbacks.
 */
package com.prinenia.prinenia.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.prinenia.prinenia.Api.ApiClient;
import com.prinenia.prinenia.Api.ApiInterface;
import com.prinenia.prinenia.R;
import com.prinenia.prinenia.model.LoginModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private EditText emaiEt;
    private EditText passwordEt;
    private Button loginButton;
    SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and reused by saveUserprofile, so onCreate must run before any
     * save.
     */
    SharedPreferences.Editor editor;
    ProgressDialog progressDialog;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        sharedPreferences=getSharedPreferences("USER_PROFILE",MODE_PRIVATE);

        editor = sharedPreferences.edit();

        progressDialog =new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot dismiss it while a request is in flight; only the
        // callbacks close it.
        progressDialog.setCancelable(false);

        emaiEt = findViewById(R.id.email);
        passwordEt = findViewById(R.id.password);
        loginButton = findViewById(R.id.email_sign_in_button);

        // Defaults to false, so a fresh install or cleared preferences shows the login form.
        boolean loginStatus=sharedPreferences.getBoolean("USER_LOGIN_STATUS",false);

        //  Checking If User is already logged in the app
        if (loginStatus){
            //User is already logged in the app
            startActivity(new Intent(LoginActivity.this,HomeActivity.class));
            // finish removes this screen from the back stack, so Back from HomeActivity does not
            // return to the login form.
            finish();
        }

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty; there is no trim, so a field holding only spaces
                // still passes.
                if(!emaiEt.getText().toString().equals("") && !passwordEt.getText().toString().equals("")) {
                    progressDialog.show();
                    Call<List<LoginModel>> call = ApiClient.getApiClient().create(ApiInterface.class).validateUserLogin(emaiEt.getText().toString(), passwordEt.getText().toString());

                    call.enqueue(new Callback<List<LoginModel>>() {
                        @Override
                        public void onResponse(Call<List<LoginModel>> call, Response<List<LoginModel>> response) {
                            progressDialog.dismiss();

                            // A null or empty body ends the attempt silently with the dialog
                            // closed and no message shown.
                            if (response.body() == null || response.body().isEmpty()) {
                                return;
                            }
                            // Only the first record is used; any further records are ignored.
                            LoginModel loginModel = response.body().get(0);

                            // Any status other than "1" leaves the user on the form without
                            // feedback.
                            if (loginModel.getLoginStatus().equals("1")) {
                                String user_id=loginModel.getUserId();
                                String user_email=loginModel.getEmailId();
                                String user_password=loginModel.getPassword();
                                String user_name=loginModel.getName();
                                String user_login_status=loginModel.getLoginStatus();
                                String user_plan=loginModel.getPlan();
                                String user_mobile=loginModel.getMobile();
                                String status = loginModel.getStatus();
                                saveUserprofile(user_id,user_email,user_mobile,user_password,user_name,user_login_status,user_plan,status);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<LoginModel>> call, Throwable t) {
                            progressDialog.dismiss();

                            Log.d("EEEEEE", t.toString());
                        }
                    });
                }else {
                    Toast.makeText(LoginActivity.this, "Please enter email and password", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The password argument is not stored; the USER_PASSWORD key is removed instead. The plan
     * string goes under TOTAL_CAPTCHA in USER_PROFILE, which is a different file from the integer
     * TOTAL_CAPTCHA kept in CAPTCHA_WORK.
     */
    public void saveUserprofile(String userId,String userEmail,String userMobile,String userPassword,String username,String loginStatus,String plan,String status) {
        editor.putString("USER_ID",userId);
        editor.putString("USER_EMAIL",userEmail);
        editor.putString("USER_MOBILE",userMobile);
        editor.remove("USER_PASSWORD");
        editor.putString("USER_NAME",username);
        editor.putString("TOTAL_CAPTCHA",plan);
        editor.putString("USER_ACCOUNT_STATUS",status);
        editor.putBoolean("USER_LOGIN_STATUS",true);
        // commit writes synchronously, so HomeActivity, started just below, reads the new values.
        editor.commit();

        prepareWork(1);

        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }

    /**
     * Writes to the separate CAPTCHA_WORK file, zeroing the counts and setting WORK_LEVEL. Each
     * successful login calls it with 1, which discards earlier counts.
     */
    public void prepareWork(int workLevel) {
        SharedPreferences sharedPreferences = getSharedPreferences("CAPTCHA_WORK",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("TOTAL_CAPTCHA",0);
        editor.putInt("TRUE_CAPTCHA",0);
        editor.putInt("FALSE_CAPTCHA",0);
        editor.putInt("WORK_LEVEL",workLevel);
        editor.putInt("TOTAL_CAPTCHA",0);
        editor.commit();
    }
}
