/*
 * Pairs a boxed Integer index with a boxed Boolean acceptance flag; both are null until set and
 * need null checks before unboxing.
 */
package com.zennotor.vcc.android.rest;

public class SimpleTermItem {
    private Integer Index;
    private Boolean IsAccepted;
    public Integer getIndex() { return Index; }
    public Boolean getIsAccepted() { return IsAccepted; }
    public void setIndex(Integer value) { this.Index = value; }
    public void setIsAccepted(Boolean value) { this.IsAccepted = value; }
    @Override
    public String toString() { return "SimpleTermItem: [Index: "+this.Index+", IsAccepted: "+this.IsAccepted+"]"; }
}
