/*
 * Wraps a single DataConfirmation result that is null until set; toString renders it through the
 * enum's default name, such as Confirmed.
 */
package com.zennotor.vcc.android.rest;

public class ConfirmDataStepCompleteData {
    private DataConfirmation Result;

    /**
     * returns Result
     */

    public DataConfirmation getResult() {
        return this.Result;
    }

    /**
     * set the Result to the given value
     */

    public void setResult(DataConfirmation Result) {
        this.Result = Result;
    }

    @Override
    public String toString() {
        return "ConfirmDataStepCompleteData: [Result: " + Result + "]";
    }
}
