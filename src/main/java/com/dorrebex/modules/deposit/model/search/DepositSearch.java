/*
 * Maps one deposit search row read from XML into a currency and a minimum and maximum amount, each
 * exposed by a getter.
 */
package com.dorrebex.modules.deposit.model.search;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, unmapped child elements are skipped instead of failing the read, and
 * absent fields stay null.
 */
@Root(strict = false)
public class DepositSearch extends LogicObject {

    @Element(name = "C0", required = false)
    protected Currency currency;

    @Element(name = "C1", required = false)
    protected BigDecimal min;

    @Element(name = "C2", required = false)
    protected BigDecimal max;

    public Currency getCurrency() {
        return this.currency;
    }

    public BigDecimal getMin() {
        return this.min;
    }

    public BigDecimal getMax() {
        return this.max;
    }
}
