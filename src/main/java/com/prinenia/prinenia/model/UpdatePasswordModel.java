/*
 * Carries the single status value returned by UpdatedPassword, which Gson reads from the
 * updated_password_status key.
 */
package com.prinenia.prinenia.model;

import com.google.gson.annotations.SerializedName;

public class UpdatePasswordModel {

    public String getUpdatedPasswordStatus() {
        return UpdatedPasswordStatus;
    }

    public void setUpdatedPasswordStatus(String updatedPasswordStatus) {
        UpdatedPasswordStatus = updatedPasswordStatus;
    }

    @SerializedName("updated_password_status")
    String UpdatedPasswordStatus;
}
