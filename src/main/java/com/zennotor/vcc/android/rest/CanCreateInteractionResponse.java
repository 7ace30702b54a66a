/*
 * Wraps a single CreateSessionResult value; getResult returns null until setResult is called, and
 * toString then prints Result: null.
 */
package com.zennotor.vcc.android.rest;

public class CanCreateInteractionResponse {

    private CreateSessionResult Result;

    public CreateSessionResult getResult() {
        return Result;
    }

    public void setResult(CreateSessionResult result) {
        Result = result;
    }

    @Override
    public String toString() {
        StringBuilder sbCanCreateInteractionResponse = new StringBuilder("CanCreateInteractionResponse: [");
        return sbCanCreateInteractionResponse.append("Result: ").append(Result).append("]").toString();
    }
}
