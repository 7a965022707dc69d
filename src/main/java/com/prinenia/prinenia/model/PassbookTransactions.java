/*
 * Each element of the list returned by fetchPassbookData is one of these. Gson sets the private
 * fields by reflection from the keys named in SerializedName, so the setters are not needed for
 * parsing. The fields echo what requestForPayment sends (user_id, used_count, true_count,
 * false_count, email, mobile). They add transaction_id, date, time, payment_amt and
 * payment_status, which that request does not send. All values are Strings, so counts and amounts
 * must be parsed before use.
 */
package com.prinenia.prinenia.model;

import com.google.gson.annotations.SerializedName;

public class PassbookTransactions {

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setFalseCount(String falseCount) {
        this.falseCount = falseCount;
    }

    public String getFalseCount() {
        return falseCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUsedCount(String usedCount) {
        this.usedCount = usedCount;
    }

    public String getUsedCount() {
        return usedCount;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public String getPaymentAmt() {
        return paymentAmt;
    }

    public void setTrueCount(String trueCount) {
        this.trueCount = trueCount;
    }

    public String getTrueCount() {
        return trueCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Labels each value with its JSON key rather than the Java field name, so logged output lines
     * up with the server payload. A field missing from the reply prints as 'null'.
     */
    @Override
    public String toString() {
        return
                "PassbookTransactions{" +
                        "transaction_id = '" + transactionId + '\'' +
                        ",date = '" + date + '\'' +
                        ",false_count = '" + falseCount + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",used_count = '" + usedCount + '\'' +
                        ",payment_status = '" + paymentStatus + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",time = '" + time + '\'' +
                        ",payment_amt = '" + paymentAmt + '\'' +
                        ",true_count = '" + trueCount + '\'' +
                        ",email = '" + email + '\'' +
                        "}";
    }

    @SerializedName("transaction_id")
    private String transactionId;

    /**
     * Date and time arrive as separate strings and are kept apart, and nothing here combines or
     * validates them.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("false_count")
    private String falseCount;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("used_count")
    private String usedCount;

    @SerializedName("payment_status")
    private String paymentStatus;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("time")
    private String time;

    /**
     * A String, so a value such as "12.50" needs parsing, and parsing an empty value throws
     * NumberFormatException.
     */
    @SerializedName("payment_amt")
    private String paymentAmt;

    @SerializedName("true_count")
    private String trueCount;

    @SerializedName("email")
    private String email;

}
