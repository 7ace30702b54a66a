/*
 * Holds one verification entry: the kind of check, the value that was checked, its outcome, and
 * free-text additional info. VerificationType holds a VerifyAction and VerificationStatus holds a
 * VerificationResultEnum, so the field names do not match their type names. All four fields are
 * null until set.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerVerificationDto {
    private String AdditionalInfo;
    private VerificationResultEnum VerificationStatus;
    private VerifyAction VerificationType;
    private String VerificationValue;

    public String getAdditionalInfo() {
        return AdditionalInfo;
    }

    public VerificationResultEnum getVerificationStatus() {
        return VerificationStatus;
    }

    public VerifyAction getVerificationType() {
        return VerificationType;
    }

    public String getVerificationValue() {
        return VerificationValue;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.AdditionalInfo = additionalInfo;
    }

    public void setVerificationStatus(VerificationResultEnum verificationStatus) {
        this.VerificationStatus = verificationStatus;
    }

    public void setVerificationType(VerifyAction verificationType) {
        this.VerificationType = verificationType;
    }

    public void setVerificationValue(String verificationValue) {
        this.VerificationValue = verificationValue;
    }

    @Override
    public String toString() {
        return "KnowYourCustomerVerificationDto: [VerificationType: " + VerificationType + ", VerificationValue: " + VerificationValue + ", VerificationStatus: " + VerificationStatus + ", AdditionalInfo: " + AdditionalInfo + "]";
    }
}
