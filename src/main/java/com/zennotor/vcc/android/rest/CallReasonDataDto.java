/*
 * Carries one call-reason submission: the chosen reason plus customer name, phone number and email
 * address, all plain strings stored as given. Length limits live in CallReasonValidationDto and
 * are not applied here, and toString prints every field, including the contact details, in full.
 */
package com.zennotor.vcc.android.rest;

public class CallReasonDataDto {
    private String CustomerName;
    private String EmailAddress;
    private String PhoneNumber;
    private String Reason;

    public String getCustomerName() {
        return this.CustomerName;
    }

    public String getEmailAddress() {
        return this.EmailAddress;
    }

    public String getPhoneNumber() {
        return this.PhoneNumber;
    }

    public String getReason() {
        return this.Reason;
    }

    public void setCustomerName(String value) {
        this.CustomerName = value;
    }

    public void setEmailAddress(String value) {
        this.EmailAddress = value;
    }

    public void setPhoneNumber(String value) {
        this.PhoneNumber = value;
    }

    public void setReason(String value) {
        this.Reason = value;
    }

    public String toString() {
        return "CallReasonDataDto: [Reason: " + this.Reason + ", CustomerName: " + this.CustomerName + ", PhoneNumber: " + this.PhoneNumber + ", EmailAddress: " + this.EmailAddress + "]";
    }
}
