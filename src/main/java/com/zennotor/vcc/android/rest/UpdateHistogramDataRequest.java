/*
 * Sends an array of HistogramData; the array is stored without copying and printed element by
 * element by toString.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class UpdateHistogramDataRequest {
    private HistogramData[] Data;

    public HistogramData[] getData() {
        return Data;
    }

    public void setData(HistogramData[] value) {
        Data=value;
    }

    @Override
    public String toString() {
        return "UpdateHistogramDataRequest: [Data: " + Arrays.toString(Data)
                + "]";
    }
}
