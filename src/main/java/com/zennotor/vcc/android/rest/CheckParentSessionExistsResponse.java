/*
 * Holds the single SessionExists answer as a boxed Boolean. Callers must handle null, meaning
 * never set, as well as true and false.
 */
package com.zennotor.vcc.android.rest;

public class CheckParentSessionExistsResponse {
    private Boolean SessionExists;
    public CheckParentSessionExistsResponse() {
    }
    public Boolean getSessionExists() {
        return SessionExists;
    }
    public void setSessionExists(Boolean value) {
        this.SessionExists = value;
    }
    @Override
    public String toString() {
        return "CheckParentSessionExistsResponse: [" + "SessionExists: " + this.SessionExists + "]";
    }
}
