/*
 * Holds one credit history operation row parsed from XML. It carries the operation type, amount
 * and currency, booking and execution dates, details, counterparty and resulting balance. Elements
 * C1 to C8 fill the fields in order, and they are read only through getters.
 */
package com.dorrebex.modules.loan.model.history;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CreditHistory extends LogicObject {

    @Element(name = "C1", required = false)
    protected String operationType;

    @Element(name = "C2", required = false)
    protected BigDecimal amount;

    @Element(name = "C3", required = false)
    protected Currency currency;

    /**
     * bookDate and executionDate are separate optional elements, so either can be null or differ
     * from the other. Nothing here orders or validates them.
     */
    @Element(name = "C4", required = false)
    protected Date bookDate;

    @Element(name = "C5", required = false)
    protected Date executionDate;

    @Element(name = "C6", required = false)
    protected String details;

    @Element(name = "C7", required = false)
    protected String party;

    /**
     * The balance is stored as sent and is not recomputed from amount.
     */
    @Element(name = "C8", required = false)
    protected BigDecimal balance;

    public String getOperationType() {
        return operationType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Date getBookDate() {
        return bookDate;
    }

    public Date getExecutionDate() {
        return executionDate;
    }

    public String getDetails() {
        return details;
    }

    public String getParty() {
        return party;
    }

    public BigDecimal getBalance() {
        return balance;
    }
}
