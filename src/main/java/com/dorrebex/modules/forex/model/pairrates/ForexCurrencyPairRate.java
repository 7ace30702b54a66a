/*
 * Holds one row of a currency pair's rate, read by Simple XML from the elements C1 to C7. Every
 * element is optional, so any getter returns null when its element was missing. The root is
 * non-strict, so unknown elements are skipped rather than failing the parse.
 */
package com.dorrebex.modules.forex.model.pairrates;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexCurrencyPairRate extends LogicObject {
    @Element(name = "C1", required = false)
    protected Date rateDate;

    @Element(name = "C2", required = false)
    protected Integer status;

    @Element(name = "C3", required = false)
    protected String rateID;

    @Element(name = "C4", required = false)
    protected BigDecimal purchase;

    /**
     * This field is parsed as a BigDecimal, like purchase. Its element text must therefore be a
     * decimal number, not free-form text, or the parse fails.
     */
    @Element(name = "C5", required = false)
    protected BigDecimal purchaseString;

    @Element(name = "C6", required = false)
    protected BigDecimal sale;

    @Element(name = "C7", required = false)
    protected BigDecimal saleString;

    public Date getRateDate() {
        return rateDate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getRateID() {
        return rateID;
    }

    public BigDecimal getPurchase() {
        return purchase;
    }

    public BigDecimal getPurchaseString() {
        return purchaseString;
    }

    public BigDecimal getSale() {
        return sale;
    }

    public BigDecimal getSaleString() {
        return saleString;
    }
}
