/*
 * Declares the Retrofit endpoints the app talks to. Each method posts form-encoded fields to a
 * server script, whose relative path Retrofit resolves against the base URL given when the
 * interface is built. Each returns a Call, and nothing is sent until that Call is executed or
 * enqueued. Login, password change, user data and logout identify the user by email, while the
 * wallet, work, payment and passbook calls use user_id. Every field, including counts and work
 * levels, is sent as a String, so callers convert numbers themselves.
 */
package com.prinenia.prinenia.Api;

import com.prinenia.prinenia.model.LoginModel;
import com.prinenia.prinenia.model.LogoutModel;
import com.prinenia.prinenia.model.PassbookTransactions;
import com.prinenia.prinenia.model.PaymentReqModel;
import com.prinenia.prinenia.model.UpdatePasswordModel;
import com.prinenia.prinenia.model.WalletModel;
import com.prinenia.prinenia.model.WorkModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every reply type is a List, so each endpoint must answer with a JSON array even when it carries
 * one record. getUserData and LogoutUser share LogoutModel, and submitWork, upgradeWorkLevel and
 * getWorkStatus share WorkModel.
 */
public interface ApiInterface {

    // user Validation Api call
    @FormUrlEncoded
    @POST("login_validation.php")
    Call<List<LoginModel>> validateUserLogin(@Field("email") String email, @Field("password") String password);

    // Update true entry api call
    @FormUrlEncoded
    @POST("update_for_right.php")
    Call<List<WalletModel>> updateForRight(@Field("user_id") String userId);

    // Update wrong entry api call
    @FormUrlEncoded
    @POST("update_for_wrong.php")
    Call<List<WalletModel>> updateForWrong(@Field("user_id") String userId);

    // Submit work api call
    @FormUrlEncoded
    @POST("work.php")
    Call<List<WorkModel>> submitWork(@Field("user_id") String userId, @Field("true_count") String true_count, @Field("false_count") String false_count);

    // Upgrade Work Level
    @FormUrlEncoded
    @POST("upgrade_work_level.php")
    Call<List<WorkModel>> upgradeWorkLevel(@Field("user_id") String userId, @Field("work_level") String work_level);

    // Request For Payment
    @FormUrlEncoded
    @POST("make_transaction.php")
    Call<List<PaymentReqModel>> requestForPayment(@Field("user_id") String userId, @Field("used_count") String used_captcha, @Field("true_count") String true_count, @Field("false_count") String false_count,
                                                  @Field("email") String email, @Field("mobile") String mobile, @Field("work_level") String work_level);

    // Get user work status api call
    @FormUrlEncoded
    @POST("get_work_status.php")
    Call<List<WorkModel>> getWorkStatus(@Field("user_id") String userId);

    // Update password Api
    @FormUrlEncoded
    @POST("update_password.php")
    Call<List<UpdatePasswordModel>> UpdatedPassword(@Field("email") String email, @Field("old_password") String old_password, @Field("new_password") String new_password);

    // Get User Data Api
    @FormUrlEncoded
    @POST("fetch_user_data.php")
    Call<List<LogoutModel>> getUserData(@Field("email") String email);

    // Logout Api
    @FormUrlEncoded
    @POST("logout.php")
    Call<List<LogoutModel>> LogoutUser(@Field("email") String email);

    // Fetch passbook data Api
    @FormUrlEncoded
    @POST("fetch_passbook_data.php")
    Call<List<PassbookTransactions>> fetchPassbookData(@Field("user_id") String userId);


}
