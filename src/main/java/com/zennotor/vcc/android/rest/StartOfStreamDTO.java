/*
 * Adds an EncodingParamsDTO to the inherited BaseDTOControlFrame fields; toString prints its own
 * field, then the superclass output nested in brackets.
 */
package com.zennotor.vcc.android.rest;

public class StartOfStreamDTO extends BaseDTOControlFrame {
    private EncodingParamsDTO EncodingParams;
    public EncodingParamsDTO getEncodingParams() { return EncodingParams; }
    public void setEncodingParams(EncodingParamsDTO value) { this.EncodingParams = value; }
    @Override
    public String toString() { return "StartOfStreamDTO: [EncodingParams: "+this.EncodingParams+", ["+super.toString()+"]]"; }
}
