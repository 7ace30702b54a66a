/*
 * Has no fields; toString always returns the same fixed label.
 */
package com.zennotor.vcc.android.rest;

public class UpdateHistogramDataResponse {
    @Override
    public String toString() {
        return "UpdateHistogramDataResponse: []";
    }
}
