/*
 * Holds two values read for one named field, a MrzValue and a VisualZoneValue, with the
 * VerificationResult and any ErrorType entries for that field. It only stores and prints what it
 * is given; it compares nothing.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class FieldValidationData {

    private ErrorType[] Errors;

    private String FieldName;

    private String MrzValue;

    private VerificationResult VerificationResult;

    private String VisualZoneValue;

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * object.
     */
    public ErrorType[] getErrors() {
        return Errors;
    }

    public String getFieldName() {
        return FieldName;
    }

    public String getMrzValue() {
        return MrzValue;
    }

    public VerificationResult getVerificationResult() {
        return VerificationResult;
    }

    public String getVisualZoneValue() {
        return VisualZoneValue;
    }

    public void setErrors(ErrorType[] errors) {
        this.Errors = errors;
    }

    public void setFieldName(String fieldName) {
        this.FieldName = fieldName;
    }

    public void setMrzValue(String mrzValue) {
        this.MrzValue = mrzValue;
    }

    public void setVerificationResult(VerificationResult verificationResult) {
        this.VerificationResult = verificationResult;
    }

    public void setVisualZoneValue(String visualZoneValue) {
        this.VisualZoneValue = visualZoneValue;
    }

    /**
     * Arrays.toString prints null for a missing array and [] for an empty one, and lists each
     * error otherwise.
     */
    @Override
    public String toString() {
        return "FieldValidationData: [FieldName: " + FieldName + ", MrzValue: " + MrzValue + ", VisualZoneValue: " + VisualZoneValue + ", VerificationResult: " + VerificationResult + ", Errors: " + Arrays.toString(Errors) + "]";
    }
}
