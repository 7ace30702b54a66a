/*
 * Holds one terms entry as a Key with a Boolean Value and an Index position; all three are boxed
 * and null until set, and toString prints Key, Value, then Index.
 */
package com.zennotor.vcc.android.rest;

public class TermsItem {
    private Integer Index;
    private String Key;
    private Boolean Value;

    public Integer getIndex() {
        return Index;
    }

    public String getKey() {
        return Key;
    }

    public Boolean getValue() {
        return Value;
    }

    public void setIndex(Integer value) {
        Index=value;
    }

    public void setKey(String value) {
        Key=value;
    }

    public void setValue(Boolean value) {
        Value=value;
    }

    @Override
    public String toString() {
        return "TermsItem: [Key: " + Key
                + ", Value: " + Value
                + ", Index: " + Index
                + "]";
    }
}
