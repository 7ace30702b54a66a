/*
 * Wraps an array of SimpleTermItem; the array is kept as passed, and toString prints its elements
 * with Arrays.toString.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class TermsResponseListDto {
    private SimpleTermItem[] TermsList;

    public SimpleTermItem[] getTermsList() {
        return TermsList;
    }

    public void setTermsList(SimpleTermItem[] value) {
        TermsList=value;
    }

    @Override
    public String toString() {
        return "TermsResponseListDto: [TermsList: " + Arrays.toString(TermsList)
                + "]";
    }
}
