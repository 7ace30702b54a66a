/*
 * Carries one hyperlink string whose metadata is wanted; it is stored as given, with no parsing or
 * checks.
 */
package com.zennotor.vcc.android.rest;

public class GetHyperLinkMetadataRequest {

    private String HyperLink;

    public String getHyperLink() {
        return HyperLink;
    }

    public void setHyperLink(String hyperLink) {
        this.HyperLink = hyperLink;
    }

    @Override
    public String toString() {
        return "GetHyperLinkMetadataRequest: [HyperLink: " + HyperLink + "]";
    }
}
