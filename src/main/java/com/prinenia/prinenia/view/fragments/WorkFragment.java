/*
 * Shows a random captcha for the user to retype and reports each attempt to the server as a
 * correct or wrong vote. When the server's returned correct count reaches a threshold for the
 * current level, it asks the server to raise the user's work level. onCreateView reads the user
 * id, shows a blocking progress dialog and fetches the work status. Only an "active" status draws
 * a new captcha, while "hold" shows a dialog that leads to the passbook screen. All three requests
 * are enqueued asynchronously and share the single progressDialog and the workModel field, which
 * their callbacks overwrite as responses arrive.
 */
package com.prinenia.prinenia.view.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prinenia.prinenia.Api.ApiClient;
import com.prinenia.prinenia.Api.ApiInterface;
import com.prinenia.prinenia.Captcha.RandomString;
import com.prinenia.prinenia.R;
import com.prinenia.prinenia.model.WorkModel;
import com.prinenia.prinenia.view.HomeActivity;

import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkFragment extends Fragment {

    private TextView DisplayCaptchaText;
    public Button SubmitCaptcaText;
    EditText EnteredCaptchaEditText;
    /**
     * Holds the first element of the latest response from any of the three requests. submitWork
     * and upgradeWork reset it to null before enqueueing, so its value depends on which callback
     * ran last.
     */
    WorkModel workModel = null;
    /**
     * One dialog is shared by every request, and each show is paired with a dismiss in both
     * onResponse and onFailure.
     */
    ProgressDialog progressDialog;

    public WorkFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_work, container, false);

        DisplayCaptchaText = view.findViewById(R.id.display_captcha_tv);
        SubmitCaptcaText = view.findViewById(R.id.next_captcha);
        EnteredCaptchaEditText = view.findViewById(R.id.enter_captcha_edit_text);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // Stays up until the first status callback dismisses it, so the user cannot type before a
        // captcha has been drawn.
        progressDialog.show();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        // Null when no id was saved; the value is passed unchanged to every API call.
        final String userId = sharedPreferences.getString("USER_ID", null);
        displayCaptcha(userId);
        SubmitCaptcaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty field is rejected, so whitespace-only input is still
                // compared and counted as a wrong vote.
                if (EnteredCaptchaEditText.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Enter captcha text", Toast.LENGTH_LONG).show();
                    EnteredCaptchaEditText.setText("");
                } else {
                    String enteredCaptchaText = EnteredCaptchaEditText.getText().toString();
                    String displayedCaptchaText = DisplayCaptchaText.getText().toString();
                    // Validate the entered captcha text against the displayed one.
                    boolean isValid = validateCaptcha(enteredCaptchaText, displayedCaptchaText);

                    // Each click sends exactly one vote: a match sends trueVotes "1" and
                    // falseVotes "0", and a mismatch sends the reverse.
                    if (isValid) {
                        submitWork(userId, "1", "0");
                        EnteredCaptchaEditText.setText("");

                    } else if (!isValid) {
                        submitWork(userId, "0", "1");
                        EnteredCaptchaEditText.setText("");
                    }
                    // The next status fetch starts right away without waiting for the submission
                    // reply, so a new captcha replaces the old one even if the vote later fails.
                    displayCaptcha(userId);
                }
            }
        });
        return view;
    }

    public void displayCaptcha(String userId) {
        getWorkStatus(userId);
    }


    /**
     * Exact, case-sensitive comparison with no trimming, so "Ab3x" against "ab3x" gives false.
     */
    public boolean validateCaptcha(String enteredCaptchaText, String captchaText) {
        boolean result = false;
        if (captchaText.equals(enteredCaptchaText)) {
            result = true;
        }
        return result;
    }

    public WorkModel getWorkStatus(String userId) {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<WorkModel>> call = apiInterface.getWorkStatus(userId);
        call.enqueue(new Callback<List<WorkModel>>() {
            @Override
            public void onResponse(Call<List<WorkModel>> call, Response<List<WorkModel>> response) {
                progressDialog.dismiss();
                // A null or empty body leaves workModel null, and nothing is drawn, so the
                // previous captcha text stays on screen.
                workModel = response.body() == null || response.body().isEmpty() ? null : response.body().get(0);
                if (workModel != null) {
                    if (workModel.getStatus().equals("active")) {
                        // The captcha is generated on the device with eight characters; the server
                        // receives only the vote, never the text.
                        String captcha = new RandomString(8).nextString();
                        Random rand = new Random();
                        // Only level 2 picks a random fully opaque colour. Other levels leave the
                        // current colour unchanged, so a colour set earlier persists. parseInt
                        // throws if the level is not numeric.
                        if (Integer.parseInt(workModel.getWorkLevel()) == 2) {
                            int color = Color.argb(255, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
                            DisplayCaptchaText.setTextColor(color);
                        }
                        DisplayCaptchaText.setText(captcha);
                    } else if (workModel.getStatus().equals("hold")) {
                        showAleartDialog("Error",workModel.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<WorkModel>> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("errrrr", t.toString());
            }
        });
        return workModel;
    }

    public WorkModel submitWork(String userId, String trueVotes, String falseVotes) {

        workModel = null;
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<WorkModel>> call = apiInterface.submitWork(userId, trueVotes, falseVotes);
        call.enqueue(new Callback<List<WorkModel>>() {
            @Override
            public void onResponse(Call<List<WorkModel>> call, Response<List<WorkModel>> response) {
                progressDialog.dismiss();
                if (response.body() == null || response.body().isEmpty()) {
                    return;
                }
                workModel = response.body().get(0);
                Log.d("TrueCount", String.valueOf(workModel.getTrueCaptcha()));
                Log.d("WorkLevel", String.valueOf(workModel.getWorkLevel()));
                Log.d("Response", String.valueOf(workModel.getResponse()));

                // Upgrades are considered only when the response field parses as "true", ignoring
                // case.
                if (Boolean.parseBoolean(workModel.getResponse())) {
                    int trueCount = Integer.parseInt(workModel.getTrueCaptcha());
                    int oldWorkLevel = Integer.parseInt(workModel.getWorkLevel());
                    String userId = workModel.getUserId();
                    // These are exact equality checks. Level 1 upgrades only on the reply where
                    // the count is exactly 1000, and a reply showing 1001 triggers nothing. The
                    // current level, not the next one, is sent to upgradeWork.
                    if (oldWorkLevel == 1 && trueCount == 1000) {
                        upgradeWork(String.valueOf(oldWorkLevel), userId);
                    }
                    if (oldWorkLevel == 2 && trueCount == 2000) {
                        upgradeWork(String.valueOf(oldWorkLevel), userId);
                    }
                    if (oldWorkLevel == 3 && trueCount == 5000) {
                        upgradeWork(String.valueOf(oldWorkLevel), userId);
                    }
                    if (oldWorkLevel == 4 && trueCount == 8000) {
                        upgradeWork(String.valueOf(oldWorkLevel), userId);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<WorkModel>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Captcha not submitted, please try again", Toast.LENGTH_LONG).show();
            }
        });
        return workModel;
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. Pressing Ok replaces the
     * home_fragments container with PassbookFragment.
     */
    public void showAleartDialog(String title,String message){
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message+"\n For any help whatsApp us on helpline number 5550100199 between 11:00 AM to 5:00 PM");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.home_fragments, new PassbookFragment())
                        .commit();
            }
        });
        builder.show();
    }

    /**
     * The reply is only stored in workModel and logged; nothing on screen changes.
     */
    public WorkModel upgradeWork(String oldWorkLevel, String userId) {
        workModel = null;
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<WorkModel>> call = apiInterface.upgradeWorkLevel(userId, oldWorkLevel);
        call.enqueue(new Callback<List<WorkModel>>() {
            @Override
            public void onResponse(Call<List<WorkModel>> call, Response<List<WorkModel>> response) {
                progressDialog.dismiss();
                if (response.body() == null || response.body().isEmpty()) {
                    return;
                }
                workModel = response.body().get(0);
                Log.d("TrueCount", String.valueOf(workModel.getTrueCaptcha()));
                Log.d("WorkLevel", String.valueOf(workModel.getWorkLevel()));
                Log.d("WorkMessage", String.valueOf(workModel.getMessage()));
            }

            @Override
            public void onFailure(Call<List<WorkModel>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
        return workModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).setActionBarTitle("Work");
    }
}
