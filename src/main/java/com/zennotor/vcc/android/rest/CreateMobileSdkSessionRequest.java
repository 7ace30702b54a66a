/*
 * Holds a string-to-string map under Token; setToken stores the caller's map reference as given,
 * so later changes to that map show through getToken.
 */
package com.zennotor.vcc.android.rest;

import java.util.HashMap;

public class CreateMobileSdkSessionRequest {
    private HashMap<String, String> Token;

    /**
     * returns Token
     */

    public HashMap<String, String> getToken() {
        return this.Token;
    }

    /**
     * set the Token to the given value
     */

    public void setToken(HashMap<String, String> Token) {
        this.Token = Token;
    }

    @Override
    public String toString() {
        return "CreateMobileSdkSessionRequest: [Token: " + Token + "]";
    }
}
