/*
 * Adds no fields to DomainConstraintsDTO; toString wraps the inherited text.
 */
package com.zennotor.vcc.android.rest;

public class VccDTO extends DomainConstraintsDTO {
    @Override
    public String toString() {
        return "VccDTO: [, [" + super.toString() + "]]";
    }
}
