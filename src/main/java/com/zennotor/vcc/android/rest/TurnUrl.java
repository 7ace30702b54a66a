/*
 * Holds a URL string and an IP string as one pair; neither is parsed or checked, and toString
 * prints Url before Ip.
 */
package com.zennotor.vcc.android.rest;

public class TurnUrl {
    private String Ip;
    private String Url;

    public String getIp() {
        return Ip;
    }

    public String getUrl() {
        return Url;
    }

    public void setIp(String value) {
        Ip=value;
    }

    public void setUrl(String value) {
        Url=value;
    }

    @Override
    public String toString() {
        return "TurnUrl: [Url: " + Url
                + ", Ip: " + Ip
                + "]";
    }
}
