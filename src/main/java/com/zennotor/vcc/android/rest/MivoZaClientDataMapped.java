/*
 * Wraps an OlpFormObject array in a Data field; toString prints it through Arrays.toString, which
 * gives the text null while Data is unset.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class MivoZaClientDataMapped {
    private OlpFormObject[] Data;

    public OlpFormObject[] getData() {
        return Data;
    }

    public void setData(OlpFormObject[] Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        return "MivoZaClientDataMapped: [" +
                "Data: " + Arrays.toString(this.Data) + "]";
    }
}
