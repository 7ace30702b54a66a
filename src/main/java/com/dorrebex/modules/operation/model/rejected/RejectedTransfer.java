/*
 * Holds one rejected-transfer row from the "RET" table of RejectedTorneBex. Elements C2 to C9
 * carry the same fields under the same numbers as QueuedTransfer, and C10 adds an operation type
 * kept as plain text. The getters hand back only what the framework read.
 */
package com.dorrebex.modules.operation.model.rejected;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false makes the reader skip unknown child elements instead of rejecting the row.
 */
@Root(strict = false)
public class RejectedTransfer extends LogicObject {

    /**
     * All elements are optional; a missing one leaves its field null, and the matching getter
     * returns that null.
     */
    @Element(required = false, name = "C2")
    protected String accountID;

    @Element(required = false, name = "C3")
    protected String recipientAccountNumber;

    @Element(required = false, name = "C4")
    protected String recipientName;

    @Element(required = false, name = "C5")
    protected String recipientAddress;

    @Element(required = false, name = "C6")
    protected String subject;

    @Element(required = false, name = "C7")
    protected BigDecimal amount;

    /**
     * Converted from the element text by the framework on read; null when C8 is absent, even if C7
     * is present.
     */
    @Element(required = false, name = "C8")
    protected Currency currency;

    @Element(required = false, name = "C9")
    protected Date date;

    /**
     * Kept as a raw string, whereas GeneralOrder and OrdersBasket map their C13 element into
     * OperationType.
     */
    @Element(required = false, name = "C10")
    protected String opType;

    /**
     * @return Field "accountID".
     */
    public String getAccountID() {
        return accountID;
    }

    /**
     * @return Field "recipientAccountNumber".
     */
    public String getRecipientAccountNumber() {
        return recipientAccountNumber;
    }

    /**
     * @return Field "recipientName".
     */
    public String getRecipientName() {
        return recipientName;
    }

    /**
     * @return Field "recipientAddress".
     */
    public String getRecipientAddress() {
        return recipientAddress;
    }

    /**
     * @return Field "subject".
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @return Field "amount".
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * @return Field "currency".
     */
    public Currency getCurrency() {
        return currency;
    }

    /**
     * @return Field "date".
     */
    public Date getDate() {
        return date;
    }

    /**
     * @return Field "opType".
     */
    public String getOpType() {
        return opType;
    }

}
