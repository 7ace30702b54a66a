/*
 * Carries no data; only toString is defined, and it prints an empty bracket pair.
 */
package com.zennotor.vcc.android.rest;

public class PelviTorOutboundCustomerData {
    @Override
    public String toString() {
        return "PelviTorOutboundCustomerData: []";
    }
}
