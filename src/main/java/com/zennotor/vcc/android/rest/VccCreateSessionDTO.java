/*
 * Adds no fields; toString wraps the inherited base description under this name.
 */
package com.zennotor.vcc.android.rest;

public class VccCreateSessionDTO extends VccCreateSessionDTOBase {
    @Override
    public String toString() {
        return "VccCreateSessionDTO: [, [" + super.toString() + "]]";
    }
}
