/*
 * One broker cyclic transfer row with a transfer kind and its text label, a stock name and count,
 * a start date and a currency, all read from optional XML elements.
 */
package com.dorrebex.modules.operation.model.cyclic;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CyclicTransferForBroker extends LogicObject {

    /**
     * C2 is converted to TransferTypeForBroker by constant name, while the C3 label is a separate
     * string and is not derived from it.
     */
    @Element(name = "C2", required = false)
    protected TransferTypeForBroker transferType;
    @Element(name = "C3", required = false)
    protected String transferTypeName;
    @Element(name = "C4", required = false)
    protected String stockName;
    /**
     * This is an Integer, not an int, so a missing count stays null instead of becoming zero, and
     * callers that unbox it must check for null first.
     */
    @Element(name = "C5", required = false)
    protected Integer stockCount;
    @Element(name = "C6", required = false)
    protected Date startDate;
    @Element(name = "C7", required = false)
    protected Currency currency;


    public TransferTypeForBroker getTransferType() {
        return transferType;
    }


    public String getTransferTypeName() {
        return transferTypeName;
    }


    public String getStockName() {
        return stockName;
    }


    public Integer getStockCount() {
        return stockCount;
    }


    public Date getStartDate() {
        return startDate;
    }


    public Currency getCurrency() {
        return currency;
    }


}
