/*
 * Holds one decision of type BraviNoResponse that is null until setDecision is called; toString
 * includes whatever that type's own toString renders.
 */
package com.zennotor.vcc.android.rest;

public class DecideOnRecordingStateChangeRequest {
    private BraviNoResponse Decision;

    /**
     * returns Decision
     */

    public BraviNoResponse getDecision() {
        return this.Decision;
    }

    /**
     * set the Decision to the given value
     */

    public void setDecision(BraviNoResponse Decision) {
        this.Decision = Decision;
    }

    @Override
    public String toString() {
        return "DecideOnRecordingStateChangeRequest: [Decision: " + Decision + "]";
    }
}
