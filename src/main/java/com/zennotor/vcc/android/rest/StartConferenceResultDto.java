/*
 * Wraps one StartConferenceResult in a mutable holder; it is null until setResult is called.
 */
package com.zennotor.vcc.android.rest;

public class StartConferenceResultDto {
    private StartConferenceResult Result;
    public StartConferenceResult getResult() { return Result; }
    public void setResult(StartConferenceResult value) { this.Result = value; }
    @Override
    public String toString() { return "StartConferenceResultDto: [Result: "+this.Result+"]"; }
}
