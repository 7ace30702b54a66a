/*
 * Asks for an interaction to be closed, carrying the closing reason and whether the case was
 * resolved.
 */
package com.zennotor.vcc.android.rest;

public class CloseInteractionRequest {

    private InteractionClosingReason Reason;
    /**
     * A boxed Boolean, so it stays null when not set, which differs from false. Unboxing it into a
     * boolean would throw a NullPointerException.
     */
    private java.lang.Boolean CaseResolved;

    public java.lang.Boolean getCaseResolved() {
        return CaseResolved;
    }

    public InteractionClosingReason getReason() {
        return Reason;
    }

    public void setCaseResolved(java.lang.Boolean CaseResolved) {
        this.CaseResolved = CaseResolved;
    }

    public void setReason(InteractionClosingReason Reason) {
        this.Reason = Reason;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CloseInteractionRequest: [");
        sb.append("Reason: ").append(this.Reason);
        sb.append(", ");
        sb.append("CaseResolved: ").append(this.CaseResolved);
        sb.append("]");
        return sb.toString();
    }
}
