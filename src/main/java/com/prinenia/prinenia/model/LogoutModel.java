/*
 * Gson fills this from the logout_status and message keys, and ApiInterface uses it as the reply
 * for both logout and fetching user data.
 */
package com.prinenia.prinenia.model;

import com.google.gson.annotations.SerializedName;

public class LogoutModel {


    public String getLogoutStatus() {
        return LogoutStatus;
    }

    public void setLogoutStatus(String logoutStatus) {
        LogoutStatus = logoutStatus;
    }

    @SerializedName("logout_status")
    String LogoutStatus;


    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    @SerializedName("message")
    String Message;
}
