package com.prinenia.prinenia.model;

import com.google.gson.annotations.SerializedName;

public class PaymentReqModel {

    public String getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    @SerializedName("response_code")
    String ResponseCode;

    @SerializedName("title")
    String Title;

    @SerializedName("message")
    String Message;

}
