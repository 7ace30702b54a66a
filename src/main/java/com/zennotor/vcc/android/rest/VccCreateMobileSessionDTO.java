/*
 * Adds no fields; toString prefixes the base description with this class name.
 */
package com.zennotor.vcc.android.rest;

public class VccCreateMobileSessionDTO extends VccCreateSessionDTOBase {
    @Override
    public String toString() {
        return "VccCreateMobileSessionDTO: [, [" + super.toString() + "]]";
    }
}
