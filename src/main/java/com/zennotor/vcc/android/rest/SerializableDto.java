/*
 * Wraps one string value in a mutable holder whose toString prints it, or null when unset.
 */
package com.zennotor.vcc.android.rest;

public class SerializableDto {
    private String StringValue;
    public String getStringValue() { return StringValue; }
    public void setStringValue(String value) { this.StringValue = value; }
    @Override
    public String toString() { return "SerializableDto: [StringValue: "+this.StringValue+"]"; }
}
