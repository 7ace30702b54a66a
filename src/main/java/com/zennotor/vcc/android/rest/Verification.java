/*
 * Pairs a verification action code with a Scoring object; both are null until set, and toString
 * prints each one through its own toString.
 */
package com.zennotor.vcc.android.rest;

public class Verification {
    private VerifyAction Action;
    private Scoring Scoring;

    public VerifyAction getAction() {
        return Action;
    }

    public Scoring getScoring() {
        return Scoring;
    }

    public void setAction( VerifyAction value ) {
        this.Action = value;
    }

    public void setScoring( Scoring value ) {
        this.Scoring = value;
    }

    @Override
    public String toString() {
        return "Verification: [Action: " + Action + ", Scoring: " + Scoring + "]";
    }
}
