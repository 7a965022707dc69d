/*
 * Element type for the replies of updateForRight and updateForWrong. It holds the user's captcha
 * totals, wallet balance and status as Strings read by Gson.
 */
package com.prinenia.prinenia.model;

import com.google.gson.annotations.SerializedName;

public class WalletModel {

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTotalCaptcha() {
        return TotalCaptcha;
    }

    public void setTotalCaptcha(String totalCaptcha) {
        TotalCaptcha = totalCaptcha;
    }

    public String getRightCaptcha() {
        return RightCaptcha;
    }

    public void setRightCaptcha(String rightCaptcha) {
        RightCaptcha = rightCaptcha;
    }

    public String getWrongCaptcha() {
        return WrongCaptcha;
    }

    public void setWrongCaptcha(String wrongCaptcha) {
        WrongCaptcha = wrongCaptcha;
    }

    public String getWalletBalance() {
        return WalletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        WalletBalance = walletBalance;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @SerializedName("user_id")
    String UserId;

    @SerializedName("total_captcha")
    String TotalCaptcha;

    /**
     * The key is true_captcha although the field is RightCaptcha. Parsing depends on the
     * annotation string, so changing it to match the field name would leave this null.
     */
    @SerializedName("true_captcha")
    String RightCaptcha;

    @SerializedName("wrong_captcha")
    String WrongCaptcha;

    /**
     * A String, so parse it before any arithmetic or comparison.
     */
    @SerializedName("wallet_balance")
    String WalletBalance;

    @SerializedName("status")
    String Status;

}
