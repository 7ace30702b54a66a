/*
 * Adds no fields to its control-frame base; only its printed label differs.
 */
package com.zennotor.vcc.android.rest;

public class InsufficientBandwidthAvailableDTO extends BaseDTOControlFrame {

    @Override
    public String toString() {
        return "InsufficientBandwidthAvailableDTO: [, [" + super.toString() + "]]";
    }

}
