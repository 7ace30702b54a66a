/*
 * Pairs a BraviNoResponse decision with a BraviNoStatus in one mutable holder; both fields start
 * null, and toString then prints the word null for them.
 */
package com.zennotor.vcc.android.rest;

public class BraviNoDecisionSwitchDTO {
    private BraviNoResponse Decision;
    private BraviNoStatus Status;
    public BraviNoResponse getDecision() { return Decision; }
    public BraviNoStatus getStatus() { return Status; }
    public void setDecision(BraviNoResponse value) { this.Decision = value; }
    public void setStatus(BraviNoStatus value) { this.Status = value; }
    @Override
    public String toString() { return "BraviNoDecisionSwitchDTO: [Decision: "+this.Decision+", Status: "+this.Status+"]"; }
}
