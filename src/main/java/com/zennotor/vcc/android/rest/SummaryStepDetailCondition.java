/*
 * Groups the flags and the process result for a summary step's detail condition; every field is
 * nullable and set directly by its setter, and toString lists Result first.
 */
package com.zennotor.vcc.android.rest;

public class SummaryStepDetailCondition {
    /**
     * All three Boolean fields are boxed, so null stands for unset, and unboxing one that is null
     * throws NullPointerException.
     */
    private Boolean IsAutomatic;
    private Boolean IsDefault;
    private Boolean NegativeLivenessCheckOnly;
    private ProcessResult Result;

    public Boolean getIsAutomatic() {
        return IsAutomatic;
    }

    public Boolean getIsDefault() {
        return IsDefault;
    }

    public Boolean getNegativeLivenessCheckOnly() {
        return NegativeLivenessCheckOnly;
    }

    public ProcessResult getResult() {
        return Result;
    }

    public void setIsAutomatic(Boolean value) {
        IsAutomatic=value;
    }

    public void setIsDefault(Boolean value) {
        IsDefault=value;
    }

    public void setNegativeLivenessCheckOnly(Boolean value) {
        NegativeLivenessCheckOnly=value;
    }

    public void setResult(ProcessResult value) {
        Result=value;
    }

    @Override
    public String toString() {
        return "SummaryStepDetailCondition: [Result: " + Result
                + ", IsAutomatic: " + IsAutomatic
                + ", IsDefault: " + IsDefault
                + ", NegativeLivenessCheckOnly: " + NegativeLivenessCheckOnly
                + "]";
    }
}
