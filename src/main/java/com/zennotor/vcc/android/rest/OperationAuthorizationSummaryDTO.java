/*
 * Holds an IntegrationRequestStatus with two message strings and an additional code string. The
 * fields are independent, so a message can be present or absent whatever Status holds.
 */
package com.zennotor.vcc.android.rest;

public class OperationAuthorizationSummaryDTO {
    /**
     * This code is a String, so it keeps any text as given, including leading zeros or letters. It
     * is never parsed or checked.
     */
    private String AuthorizationAdditionalCode;
    private String ConsultantMessage;
    private String CustomerMessage;
    private IntegrationRequestStatus Status;


    public String getAuthorizationAdditionalCode() {
        return AuthorizationAdditionalCode;
    }
    public String getConsultantMessage() {
        return ConsultantMessage;
    }
    public String getCustomerMessage() {
        return CustomerMessage;
    }
    public IntegrationRequestStatus getStatus() {
        return Status;
    }

    public void setAuthorizationAdditionalCode(String AuthorizationAdditionalCode) {
        this.AuthorizationAdditionalCode = AuthorizationAdditionalCode;
    }
    public void setConsultantMessage(String ConsultantMessage) {
        this.ConsultantMessage = ConsultantMessage;
    }
    public void setCustomerMessage(String CustomerMessage) {
        this.CustomerMessage = CustomerMessage;
    }
    public void setStatus(IntegrationRequestStatus Status) {
        this.Status = Status;
    }

    @Override
    public String toString() {
        // Prints Status first and AuthorizationAdditionalCode last, the reverse of their
        // declaration positions. Unset fields show as null.
        return "OperationAuthorizationSummaryDTO: [" +
                "Status: " + this.Status + ", " +
                "CustomerMessage: " + this.CustomerMessage + ", " +
                "ConsultantMessage: " + this.ConsultantMessage + ", " +
                "AuthorizationAdditionalCode: " + this.AuthorizationAdditionalCode + "]";
    }
}
