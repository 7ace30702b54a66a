/*
 * Keeps paging state as two XML strings and an end-of-list flag, which start as empty strings and
 * false.
 */
package com.calnono.one.sanlibrary.v3.common.model;

public class PaginationDTO {

    private String repositionXml, accountAmountXml;

    private boolean endList;

    public PaginationDTO() {
        repositionXml = "";
        accountAmountXml = "";
        endList = false;
    }

    public String getAccountAmountXml() {
        return accountAmountXml;
    }

    public String getRepositionXml() {
        return repositionXml;
    }

    public boolean isEndList() {
        return endList;
    }

    public void setAccountAmountXml(String xml) {
        accountAmountXml = xml;
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public void setEndList(Boolean b) {
        endList = b;
    }

    public void setRepositionXml(String xml) {
        repositionXml = xml;
    }

}
