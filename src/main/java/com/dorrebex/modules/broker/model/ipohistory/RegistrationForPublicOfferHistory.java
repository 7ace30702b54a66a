/*
 * Model of one public offer registration row that the Simple XML framework fills from child
 * elements C2 to C9. It covers the emission, tranche, unit count, three money amounts, currency
 * and save date, and every getter returns its field as parsed.
 */
package com.dorrebex.modules.broker.model.ipohistory;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class RegistrationForPublicOfferHistory extends LogicObject {

    @Element(name = "C2", required = false)
    protected String emission;

    @Element(name = "C3", required = false)
    protected String tranche;

    @Element(name = "C4", required = false)
    protected Integer unitsCount;

    /**
     * BigDecimal keeps the decimal text exactly, so 12.50 stays with scale 2 and is not rounded as
     * a float would be. unitPrice, savingValue and commissionValue are each read separately, and
     * nothing here derives one from another.
     */
    @Element(name = "C5", required = false)
    protected BigDecimal unitPrice;

    @Element(name = "C6", required = false)
    protected BigDecimal savingValue;

    @Element(name = "C7", required = false)
    protected BigDecimal commissionValue;

    /**
     * The currency is read from a currency code text such as EUR. A missing element leaves null,
     * so callers formatting amounts must handle that case.
     */
    @Element(name = "C8", required = false)
    protected Currency currency;

    @Element(name = "C9", required = false)
    protected Date saveDate;

    public String getEmission() {
        return emission;
    }

    public String getTranche() {
        return tranche;
    }

    public Integer getUnitsCount() {
        return unitsCount;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public BigDecimal getSavingValue() {
        return savingValue;
    }

    public BigDecimal getCommissionValue() {
        return commissionValue;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Date getSaveDate() {
        return saveDate;
    }
}
