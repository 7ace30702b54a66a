/*
 * Holds one queued-transfer row that the Simple XML framework reads from an "R" entry of
 * QueuedTorneBex's "QUT" table. Elements C2 through C9 fill the source account, the recipient
 * details, the subject, the amount, the currency and the date. The getters only return what was
 * read; nothing is derived or checked.
 */
package com.dorrebex.modules.operation.model.queued;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Non-strict, so a row that carries elements not mapped here is still read instead of failing.
 */
@Root(strict = false)
public class QueuedTransfer extends LogicObject {

    /**
     * Every element is optional, so any getter returns null when the row omits that column; C2 to
     * C9 use the same numbering as RejectedTransfer.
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

    /**
     * BigDecimal keeps the amount's decimal digits exactly as parsed from the element text.
     */
    @Element(required = false, name = "C7")
    protected BigDecimal amount;

    @Element(required = false, name = "C8")
    protected Currency currency;

    @Element(required = false, name = "C9")
    protected Date date;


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
        // Returns the stored Date object itself, not a copy, so changing it changes this row.
        return date;
    }

}
