/*
 * Carries a closing reason code as free text, plus whether the case was resolved.
 */
package com.zennotor.vcc.android.rest;

public class InteractionClosingDTO {

    private String ReasonCode;

    /**
     * A boxed Boolean with three states: true, false, or null when unset; unboxing a null throws.
     */
    private Boolean CaseResolved;

    public Boolean getCaseResolved() {
        return CaseResolved;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setCaseResolved(Boolean caseResolved) {
        CaseResolved = caseResolved;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    @Override
    public String toString() {
        return "InteractionClosingDTO: [ReasonCode: " + ReasonCode + ", CaseResolved: " + CaseResolved + "]";
    }

}
