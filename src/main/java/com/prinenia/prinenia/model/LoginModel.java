package com.prinenia.prinenia.model;

import com.google.gson.annotations.SerializedName;

public class LoginModel {

    public String getLoginStatus() {
        return LoginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        LoginStatus = loginStatus;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPlan() {
        return Plan;
    }

    public void setPlan(String plan) {
        Plan = plan;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @SerializedName("login_status")
    String LoginStatus;

    @SerializedName("user_id")
    String UserId;

    @SerializedName("email")
    String EmailId;

    @SerializedName("password")
    String Password;

    @SerializedName("name")
    String Name;

    @SerializedName("plan")
    String Plan;

    @SerializedName("mobile")
    String Mobile;

    @SerializedName("status")
    String Status;

}
