/*
 * Holds balance totals for one currency, read from optional XML elements C0 to C4, and uses that
 * currency's code as the object identifier in place of the inherited one.
 */
package com.dorrebex.modules.balance.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BalanceSummary extends LogicObject {

    @Element(name = "C0", required = false)
    protected Currency currency;
    @Element(name = "C1", required = false)
    protected BigDecimal balance;
    @Element(name = "C2", required = false)
    protected BigDecimal bookBalance;
    @Element(name = "C3", required = false)
    protected BigDecimal savings;
    @Element(name = "C4", required = false)
    protected BigDecimal credits;

    /**
     * Identifier
     */
    public Currency getCurrency() {
        return currency;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getBookBalance() {
        return bookBalance;
    }

    public BigDecimal getSavings() {
        return savings;
    }

    public BigDecimal getCredits() {
        return credits;
    }

    /**
     * Returns the ISO 4217 code, for example "EUR" for the euro; a row with no C0 leaves currency
     * null, and this call then throws a NullPointerException.
     */
    @Override
    public String getObjID() {
        return this.getCurrency().getCurrencyCode();
    }

}
