/*
 * Holds one Action string for a request; toString prints it, showing null when Action was never
 * set.
 */
package com.zennotor.vcc.android.rest;

public class SubmitCallbackRequest {
    private String Action;

    public String getAction() {
        return Action;
    }

    public void setAction(String value) {
        Action=value;
    }

    @Override
    public String toString() {
        return "SubmitCallbackRequest: [Action: " + Action
                + "]";
    }
}
