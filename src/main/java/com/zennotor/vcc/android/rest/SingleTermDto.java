/*
 * Describes one term by its text, an index and boxed Boolean flags for acceptance and obligation,
 * all null until set.
 */
package com.zennotor.vcc.android.rest;

public class SingleTermDto {
    /**
     * Index and IsAccepted match the fields of SimpleTermItem, but the two classes share no
     * supertype, so values move between them field by field.
     */
    private Integer Index;
    private Boolean IsAccepted;
    private Boolean IsObligatory;
    private String Term;
    public Integer getIndex() { return Index; }
    public Boolean getIsAccepted() { return IsAccepted; }
    public Boolean getIsObligatory() { return IsObligatory; }
    public String getTerm() { return Term; }
    public void setIndex(Integer value) { this.Index = value; }
    public void setIsAccepted(Boolean value) { this.IsAccepted = value; }
    public void setIsObligatory(Boolean value) { this.IsObligatory = value; }
    public void setTerm(String value) { this.Term = value; }
    @Override
    public String toString() { return "SingleTermDto: [Term: "+this.Term+", IsObligatory: "+this.IsObligatory+", IsAccepted: "+this.IsAccepted+", Index: "+this.Index+"]"; }
}
