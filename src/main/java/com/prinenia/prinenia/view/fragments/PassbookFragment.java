/*
 * Wallet screen that lists past payout transactions, shows the earned balance and lets the user
 * request a payout. onResume starts two separate calls. fetchPassbookData fills the RecyclerView
 * through a TransactionView adapter, and getWorkStatus loads the WorkModel and sets the balance,
 * work level and payout minimum. The click handler reads these shared fields and sends the captcha
 * counts and workLevel + 1 to requestForPayment. When the user taps "Got it !" on the result
 * dialog, a fresh PassbookFragment replaces this one, which runs both loads again.
 */
package com.prinenia.prinenia.view.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prinenia.prinenia.Api.ApiClient;
import com.prinenia.prinenia.Api.ApiInterface;
import com.prinenia.prinenia.R;
import com.prinenia.prinenia.model.PassbookTransactions;
import com.prinenia.prinenia.model.PaymentReqModel;
import com.prinenia.prinenia.model.WorkModel;
import com.prinenia.prinenia.view.HomeActivity;
import com.prinenia.prinenia.view.ListAdpters.TransactionView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PassbookFragment extends Fragment {

    private TextView mWalletBalanceTv;
    private Button mPaymentRequestButton;
    private RecyclerView mTransactionsListView;
    private ProgressDialog mProgressDialog;
    /**
     * Set in getWorkStatus's callback; the payment request reads its captcha counts from it.
     */
    WorkModel workModel = null;
    /**
     * Minimum balance for a payout; stays at 100 until a "hold" status response sets it by work
     * level.
     */
    int minimumPaybleAmount = 100;
    int workLevel;
    private String userId;
    /**
     * Starts at 0, so a click before the status response arrives always shows the minimum-balance
     * error.
     */
    float walletBallence = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_passbook, container, false);

        mWalletBalanceTv = view.findViewById(R.id.wallet_balance);
        mPaymentRequestButton = view.findViewById(R.id.passboo_payment_req_btn);
        mTransactionsListView = view.findViewById(R.id.transation_list);

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Please wait");
        mProgressDialog.setCancelable(false);

        getActivity().getSharedPreferences("CAPTCHA_WORK", Context.MODE_PRIVATE);

        //  getting user Profile data
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        // Kept in a field because onResume and the click handler both send it to the API.
        userId = sharedPreferences.getString("USER_ID", null);
        String userEmail = sharedPreferences.getString("USER_EMAIL", null);
        String userMobile = sharedPreferences.getString("USER_MOBILE", null);

        mPaymentRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Compares the float balance with the int minimum; for example 99.5 against 100
                // shows the error dialog.
                if (walletBallence < minimumPaybleAmount) {
                    showResDialog("Error", "You can not request for payment minimum wallet balance " + String.valueOf(minimumPaybleAmount));
                } else {
                    // The button is hidden before the request is sent, so it cannot start a second
                    // request while the first is pending.
                    mPaymentRequestButton.setVisibility(View.GONE);
                    Call<List<PaymentReqModel>> paymentRequestCall = ApiClient.getApiClient().create(ApiInterface.class).requestForPayment(userId,
                            String.valueOf(workModel.getTotalCaptcha()), String.valueOf(workModel.getTrueCaptcha()), String.valueOf(workModel.getFalseCaptcha()),
                            userEmail, userMobile, String.valueOf(workLevel + 1));

                    mProgressDialog.show();
                    paymentRequestCall.enqueue(new Callback<List<PaymentReqModel>>() {
                        @Override
                        public void onResponse(Call<List<PaymentReqModel>> call, Response<List<PaymentReqModel>> response) {
                            mProgressDialog.dismiss();
                            // A null or empty body ends silently and the button stays hidden.
                            if (response.body() == null || response.body().isEmpty()) {
                                return;
                            }
                            PaymentReqModel paymentReqModel = response.body().get(0);
                            // Only response code "1" shows the server's title and message.
                            if (paymentReqModel.getResponseCode().equals("1")) {
                                String title = paymentReqModel.getTitle();
                                String message = paymentReqModel.getMessage();

                                showResDialog(title, message);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<PaymentReqModel>> call, Throwable throwable) {
                            mProgressDialog.dismiss();
                            Log.d("EEEEEE", throwable.toString());
                        }
                    });
                }
            }
        });

        return view;
    }

    /**
     * Enqueues the status call and immediately returns whatever workModel holds at that moment;
     * the new record is stored later, in onResponse.
     */
    public WorkModel getWorkStatus(String userId) {

        Call<List<WorkModel>> call = ApiClient.getApiClient().create(ApiInterface.class).getWorkStatus(userId);

        call.enqueue(new Callback<List<WorkModel>>() {

            @Override
            public void onResponse(Call<List<WorkModel>> call, Response<List<WorkModel>> response) {

                // The same dialog is also dismissed by the passbook callback, so whichever call
                // finishes first closes it.
                mProgressDialog.dismiss();
                workModel = response.body() == null || response.body().isEmpty() ? null : response.body().get(0);

                // Both strings must be non-null before parsing; text that is not numeric makes
                // parseFloat or parseInt throw NumberFormatException.
                if (workModel != null && workModel.getEariningAmount() != null && workModel.getWorkLevel() != null) {
                    walletBallence = Float.parseFloat(workModel.getEariningAmount());

                    mWalletBalanceTv.setText(workModel.getEariningAmount());
                    workLevel = Integer.parseInt(workModel.getWorkLevel());

                    String status = workModel.getStatus();

                    // The minimum changes only for status "hold". Levels 1, 2, 3 and 4 map to 100,
                    // 200, 300 and 500, and any other level keeps the previous value.
                    if (status.equals("hold")) {
                        if (workLevel == 1) {
                            minimumPaybleAmount = 100;
                        }
                        if (workLevel == 2) {
                            minimumPaybleAmount = 200;
                        }
                        if (workLevel == 3) {
                            minimumPaybleAmount = 300;
                        }
                        if (workLevel == 4) {
                            minimumPaybleAmount = 500;
                        }

                        // For example, level 3 with a balance of 320 meets the minimum of 300 and
                        // shows the button.
                        if (walletBallence >= minimumPaybleAmount) {
                            mPaymentRequestButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<WorkModel>> call, Throwable t) {
                mProgressDialog.dismiss();
                Log.d("errrrr", t.toString());
            }
        });

        return workModel;
    }

    /**
     * Appends fixed helpline text to the message. The dialog is not cancelable, so it closes only
     * through its button.
     */
    public void showResDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message + "\nFor any help call us on helpline number 5550100123 between 11:00 AM to 5:00 PM\nPlease share screenshot to 5550100123");
        builder.setCancelable(false);
        builder.setPositiveButton("Got it !", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A new instance replaces this one, so the transactions and status load again
                // through its onResume.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_fragments, new PassbookFragment()).commit();
            }
        });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        Call<List<PassbookTransactions>> call = ApiClient.getApiClient().create(ApiInterface.class).fetchPassbookData(userId);
        mProgressDialog.show();
        call.enqueue(new Callback<List<PassbookTransactions>>() {
            @Override
            public void onResponse(Call<List<PassbookTransactions>> call, Response<List<PassbookTransactions>> response) {
                mProgressDialog.dismiss();
                // Only a null body stops here; an empty list still gets an adapter and shows zero
                // rows.
                if (response.body() == null) {
                    return;
                }
                List<PassbookTransactions> passbookTransactionsList = response.body();
                // A new layout manager and adapter are created on every resume, replacing the
                // earlier ones.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                mTransactionsListView.setLayoutManager(linearLayoutManager);
                TransactionView passbookDataAdapter = new TransactionView(passbookTransactionsList);
                mTransactionsListView.setAdapter(passbookDataAdapter);

            }

            @Override
            public void onFailure(Call<List<PassbookTransactions>> call, Throwable t) {
                mProgressDialog.dismiss();
                Log.d("EEEEEE", t.toString());
            }
        });

        // Started right after the passbook call is enqueued, so the two requests run at the same
        // time and may finish in either order.
        getWorkStatus(userId);

        ((HomeActivity) getActivity()).setActionBarTitle("Passbook");
    }
}
