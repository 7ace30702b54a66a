/*
 * Three text keys, each carrying an id string identical to its constant name, so
 * RequestBlocked.getId() returns "RequestBlocked".
 */
package com.zennotor.vcc.android.rest;

public enum ServerExceptionsTextKeys {
    NumberOfRequestsExceeded("NumberOfRequestsExceeded"),
    RequestBlocked("RequestBlocked"),
    SessionExpiredError("SessionExpiredError");
    private ServerExceptionsTextKeys(String value) {
        this.id = value;
    }
    private final String id;
    public String getId() { return id; }
}
