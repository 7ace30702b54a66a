/*
 * Pairs a hyperlink name with its link string and has no base type; toString lists the link before
 * the name, and an unset field prints as "null".
 */
package com.zennotor.vcc.android.rest;

public class HyperLinkWithImageClientDto {

    private String HyperLinkName;

    private String Link;

    public String getHyperLinkName() {
        return HyperLinkName;
    }

    public String getLink() {
        return Link;
    }

    public void setHyperLinkName(String hyperLinkName) {
        HyperLinkName = hyperLinkName;
    }

    public void setLink(String link) {
        Link = link;
    }

    @Override
    public String toString() {
        return "HyperLinkWithImageClientDto: [Link: " + Link + ", HyperLinkName: " + HyperLinkName + "]";
    }

}
