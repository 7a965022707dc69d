/*
 * Holds one passbook record as Gson reads it from the JSON keys given in each SerializedName.
 * Every value, including credit, debit and amount, is a String, so callers parse before any
 * arithmetic.
 */
package com.prinenia.prinenia.model;

import com.google.gson.annotations.SerializedName;

public class PassbookModel {

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCredit() {
        return Credit;
    }

    public void setCredit(String credit) {
        Credit = credit;
    }

    public String getDebit() {
        return Debit;
    }

    public void setDebit(String debit) {
        Debit = debit;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getT_Captcha() {
        return T_Captcha;
    }

    public void setT_Captcha(String t_Captcha) {
        T_Captcha = t_Captcha;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCreatedDated() {
        return CreatedDated;
    }

    public void setCreatedDated(String createdDated) {
        CreatedDated = createdDated;
    }

    public String getUpdatedDated() {
        return UpdatedDated;
    }

    public void setUpdatedDated(String updatedDated) {
        UpdatedDated = updatedDated;
    }

    @SerializedName("user_id")
    String UserId;

    @SerializedName("credit")
    String Credit;

    @SerializedName("debit")
    String Debit;

    @SerializedName("amount")
    String Amount;

    @SerializedName("t_captcha")
    String T_Captcha;

    @SerializedName("status")
    String Status;

    /**
     * Java names and keys differ, such as T_Captcha for t_captcha and CreatedDated for
     * created_date. The annotation string, not the field name, must match the server key.
     */
    @SerializedName("created_date")
    String CreatedDated;

    /**
     * Dates stay exactly as the server sends them, with no parsing or time zone handling here.
     */
    @SerializedName("updated_date")
    String UpdatedDated;

}
