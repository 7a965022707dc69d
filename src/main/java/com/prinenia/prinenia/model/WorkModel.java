package com.prinenia.prinenia.model;

import com.google.gson.annotations.SerializedName;

public class WorkModel {

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getWorkLevel() {
        return WorkLevel;
    }

    public void setWorkLevel(String workLevel) {
        WorkLevel = workLevel;
    }

    public String getTrueCaptcha() {
        return TrueCaptcha;
    }

    public void setTrueCaptcha(String trueCaptcha) {
        TrueCaptcha = trueCaptcha;
    }

    public String getFalseCaptcha() {
        return FalseCaptcha;
    }

    public void setFalseCaptcha(String falseCaptcha) {
        FalseCaptcha = falseCaptcha;
    }

    public String getTotalCaptcha() {
        return TotalCaptcha;
    }

    public void setTotalCaptcha(String totalCaptcha) {
        TotalCaptcha = totalCaptcha;
    }

    public String getEariningAmount() {
        return EariningAmount;
    }

    public void setEariningAmount(String eariningAmount) {
        EariningAmount = eariningAmount;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    @SerializedName("user_id")
    String UserId;

    @SerializedName("status")
    String Status;

    @SerializedName("message")
    String Message;

    @SerializedName("work_level")
    String WorkLevel;

    @SerializedName("true_captcha")
    String TrueCaptcha;

    @SerializedName("false_captcha")
    String FalseCaptcha;

    @SerializedName("total_captcha")
    String TotalCaptcha;

    @SerializedName("earning_amount")
    String EariningAmount;

    @SerializedName("response")
    String Response;

}
