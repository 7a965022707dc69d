/*
 * Issues the same status, vote and upgrade requests as the work screen, inside a ViewModel.
 * getWorkStatus publishes the first status element through one LiveData. submitWork sends a vote
 * and may request an upgrade, and upgradeWork stores the reply. getWorkStatus is the only place
 * the progress dialog is created, so it must run before submitWork or upgradeWork, which call show
 * on it.
 */
package com.prinenia.prinenia.viewmodel;

import android.app.Application;
import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.util.Log;

import com.prinenia.prinenia.Api.ApiClient;
import com.prinenia.prinenia.Api.ApiInterface;
import com.prinenia.prinenia.model.WorkModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkViewModel extends ViewModel {

    WorkModel workModel = null;
    ProgressDialog progressDialog;
    /**
     * The same instance is returned on every getWorkStatus call, so observers receive each later
     * refresh.
     */
    MutableLiveData<WorkModel> workModelMutableLiveData = new MutableLiveData<>();
    Context context;

    /**
     * Keeps the application context, which getWorkStatus uses to build its dialog.
     */
    public WorkViewModel(Application application, String param) {
        this.context = application.getApplicationContext();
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

                if (Boolean.parseBoolean(workModel.getResponse())) {
                    int trueCount = Integer.parseInt(workModel.getTrueCaptcha());
                    int oldWorkLevel = Integer.parseInt(workModel.getWorkLevel());
                    String userId = workModel.getUserId();
                    // Thresholds use greater-than and send the next level. For example, level 3
                    // with 5000 correct requests "4", and the other cut-offs are 1000, 1200 and
                    // 7100. Every later vote at that level repeats the request until the server
                    // reports a new level.
                    if (oldWorkLevel == 1 && trueCount > 999) {
                        upgradeWork(String.valueOf(oldWorkLevel + 1), userId);
                    }
                    if (oldWorkLevel == 2 && trueCount > 1199) {
                        upgradeWork(String.valueOf(oldWorkLevel + 1), userId);
                    }
                    if (oldWorkLevel == 3 && trueCount > 4999) {
                        upgradeWork(String.valueOf(oldWorkLevel + 1), userId);
                    }
                    if (oldWorkLevel == 4 && trueCount > 7099) {
                        upgradeWork(String.valueOf(oldWorkLevel + 1), userId);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<WorkModel>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
        return workModel;
    }

    public WorkModel upgradeWork(String workLevel, String userId) {
        workModel = null;
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<WorkModel>> call = apiInterface.upgradeWorkLevel(userId, workLevel);
        call.enqueue(new Callback<List<WorkModel>>() {
            @Override
            public void onResponse(Call<List<WorkModel>> call, Response<List<WorkModel>> response) {
                progressDialog.dismiss();
                if (response.body() == null || response.body().isEmpty()) {
                    return;
                }
                workModel = response.body().get(0);
            }

            @Override
            public void onFailure(Call<List<WorkModel>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
        return workModel;
    }

    public MutableLiveData<WorkModel> getWorkStatus(String userId) {
        // A new dialog is created on each call and replaces the previous reference.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<WorkModel>> call = apiInterface.getWorkStatus(userId);
        call.enqueue(new Callback<List<WorkModel>>() {
            @Override
            public void onResponse(Call<List<WorkModel>> call, Response<List<WorkModel>> response) {
                progressDialog.dismiss();
                // A null or empty body leaves the LiveData value unchanged, so observers get no
                // update.
                WorkModel workStatus = response.body() == null || response.body().isEmpty() ? null : response.body().get(0);
                if (workStatus != null) {
                    workModelMutableLiveData.setValue(workStatus);
                }
            }

            @Override
            public void onFailure(Call<List<WorkModel>> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("errrrr", t.toString());
            }
        });
        return workModelMutableLiveData;
    }


}
