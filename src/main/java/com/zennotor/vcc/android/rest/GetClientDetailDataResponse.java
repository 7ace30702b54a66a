/*
 * Holds a single ClientDetailUrl string as received; nothing checks that it is a valid URL, and
 * toString prints it in full.
 */
package com.zennotor.vcc.android.rest;

public class GetClientDetailDataResponse {

    private String ClientDetailUrl;

    public String getClientDetailUrl() {
        return ClientDetailUrl;
    }

    public void setClientDetailUrl(String clientDetailUrl) {
        this.ClientDetailUrl = clientDetailUrl;
    }

    @Override
    public String toString() {
        return "GetClientDetailDataResponse: [ClientDetailUrl: " + ClientDetailUrl + "]";
    }
}
