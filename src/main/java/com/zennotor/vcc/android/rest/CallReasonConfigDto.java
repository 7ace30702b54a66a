/*
 * Holds call-reason settings: an enabled flag, the list of reasons, the list of field names and a
 * CallReasonValidationDto with length limits. The class only stores these values; it does not
 * relate the field names to the limits.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class CallReasonConfigDto {
    private String[] Fields;
    private CallReasonValidationDto FieldsValidations;
    private Boolean IsEnabled;
    private String[] Reasons;

    public String[] getFields() {
        return this.Fields;
    }

    public CallReasonValidationDto getFieldsValidations() {
        return this.FieldsValidations;
    }

    /**
     * IsEnabled is a Boolean, so a payload without it leaves null here, and testing it with if
     * (getIsEnabled()) would then throw NullPointerException on unboxing.
     */
    public Boolean getIsEnabled() {
        return this.IsEnabled;
    }

    public String[] getReasons() {
        return this.Reasons;
    }

    public void setFields(String[] value) {
        this.Fields = value;
    }

    public void setFieldsValidations(CallReasonValidationDto value) {
        this.FieldsValidations = value;
    }

    public void setIsEnabled(Boolean value) {
        this.IsEnabled = value;
    }

    public void setReasons(String[] value) {
        this.Reasons = value;
    }

    public String toString() {
        return "CallReasonConfigDto: [IsEnabled: " + this.IsEnabled + ", Reasons: " + Arrays.toString(this.Reasons) + ", Fields: " + Arrays.toString(this.Fields) + ", FieldsValidations: " + this.FieldsValidations + "]";
    }
}
