/*
 * Holds string identifiers as enum constants.
 */
package com.zennotor.vcc.android.rest;

public enum CommonConstants {

    /**
     * The id equals the constant's own name, so getId() and name() return equal text.
     */
    VccBusinessExceptionMessagePrefix("VccBusinessExceptionMessagePrefix"),
    ;

    private final String id;

    private CommonConstants(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
