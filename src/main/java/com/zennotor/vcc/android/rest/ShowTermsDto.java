/*
 * Carries an array of TermsItem entries, a rejection reason text and a flag for whether terms are
 * disabled.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class ShowTermsDto {
    /**
     * A primitive boolean, unlike the boxed fields in the other DTOs, so it reads false rather
     * than null when never set.
     */
    private boolean IsTermsDisabled;
    private String ReasonOfRejection;
    private TermsItem[] Terms;
    public boolean getIsTermsDisabled() { return IsTermsDisabled; }
    public String getReasonOfRejection() { return ReasonOfRejection; }
    public TermsItem[] getTerms() { return Terms; }
    public void setIsTermsDisabled(boolean value) { this.IsTermsDisabled = value; }
    public void setReasonOfRejection(String value) { this.ReasonOfRejection = value; }
    public void setTerms(TermsItem[] value) { this.Terms = value; }
    /**
     * Arrays.toString prints each TermsItem, or null when no array is set.
     */
    @Override
    public String toString() { return "ShowTermsDto: [Terms: "+Arrays.toString(this.Terms)+", ReasonOfRejection: "+this.ReasonOfRejection+", IsTermsDisabled: "+this.IsTermsDisabled+"]"; }
}
