/*
 * Reads a currency record's flags and decimal-place count from two optional XML elements.
 */
package com.dorrebex.modules.currency.model.list;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class Currency extends LogicObject {

    @Element(name = "C1", required = false)
    protected AccountExtras flags;

    /**
     * Null, not zero, when the element is missing; check it before unboxing.
     */
    @Element(name = "C2", required = false)
    protected Integer numberOfDecimalPlaces;

    public AccountExtras getFlags() {
        return flags;
    }

    public Integer getNumberOfDecimalPlaces() {
        return numberOfDecimalPlaces;
    }

}
