/*
 * Holds one disposition row read by the Simple XML framework, with child elements C2 to C11
 * filling ten fields that the getters expose unchanged. Nothing here sets a field after parsing,
 * so a row is only as complete as its XML, and any absent element leaves null.
 */
package com.dorrebex.modules.broker.model.disposition;

import com.dorrebex.modules.broker.model.MarketType;
import com.dorrebex.modules.operation.model.cyclic.TransferType;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false makes the parser ignore child elements that no field maps, so extra columns do
 * not break the read.
 */
@Root(strict = false)
public class BrokerDisposition extends LogicObject {

    @Element(name = "C2", required = false)
    protected String istrumentName;

    @Element(name = "C3", required = false)
    protected TransferType transactionType;

    /**
     * The Date is produced by the framework's own date conversion, so that library fixes the
     * accepted text format, not this class.
     */
    @Element(name = "C4", required = false)
    protected Date data;

    @Element(name = "C5", required = false)
    protected String dispositionNumber;

    /**
     * Integer rather than int, so a missing C6 or C7 gives null. Comparing unitsCount with
     * completedUnitsCount by unboxing throws NullPointerException unless both are checked first.
     */
    @Element(name = "C6", required = false)
    protected Integer unitsCount;

    @Element(name = "C7", required = false)
    protected Integer completedUnitsCount;

    @Element(name = "C8", required = false)
    protected BigDecimal price;

    /**
     * The element text must match a BrokerDispositionStatus constant name exactly, for example
     * FULLY_COMPLETED. A missing element leaves null, which is not the same as UNDEFINED.
     */
    @Element(name = "C9", required = false)
    protected BrokerDispositionStatus status;

    @Element(name = "C10", required = false)
    protected Currency currency;

    @Element(name = "C11", required = false)
    protected MarketType marketType;

    public String getIstrumentName() {
        return istrumentName;
    }

    public TransferType getTransactionType() {
        return transactionType;
    }

    public Date getData() {
        return data;
    }

    public String getDispositionNumber() {
        return dispositionNumber;
    }

    public Integer getUnitsCount() {
        return unitsCount;
    }

    public Integer getCompletedUnitsCount() {
        return completedUnitsCount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BrokerDispositionStatus getStatus() {
        return status;
    }

    public Currency getCurrency() {
        return currency;
    }

    public MarketType getMarketType() {
        return marketType;
    }
}
