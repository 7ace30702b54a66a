/*
 * Read-only model of one credit row that the Simple XML framework fills from a row element. Child
 * elements C2 to C4 map to the three fields, and each getter returns its field as read.
 */
package com.dorrebex.modules.broker.model.credit;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets the parser skip child elements and attributes that no field here maps, so
 * extra columns in a row do not fail the read.
 */
@Root(strict = false)
public class BrokerCredit extends LogicObject {

    /**
     * Every element is optional, so an absent C2, C3 or C4 leaves that field null, and each getter
     * can return null.
     */
    @Element(name = "C2", required = false)
    protected String creditName;

    @Element(name = "C3", required = false)
    protected Currency currency;

    @Element(name = "C4", required = false)
    protected BigDecimal debtState;

    public String getCreditName() {
        return creditName;
    }

    public Currency getCurrency() {
        return currency;
    }

    public BigDecimal getDebtState() {
        return debtState;
    }
}
