/*
 * Holds one order row read from an "R" entry of GeneralOrderPackage's "ZOT" table. It covers
 * accounts, recipient, title, amount and currency, text and typed type and status, order and
 * realization dates, a rejection reason, an orders count and a package ID. Each element from C2 to
 * C19 is optional, so every getter can return null. The class adds no logic beyond returning what
 * was read.
 */
package com.dorrebex.modules.order.model;

import com.dorrebex.modules.operation.model.OperationType;
import com.dorrebex.modules.order.model.summary.OrderRealizationStatus;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class GeneralOrder extends LogicObject {

    /**
     * The C2 to C13 numbering lines up with OrdersBasket but not with the transfer rows: here C3
     * is the source account, while in QueuedTransfer C3 is the recipient account number.
     */
    @Element(required = false, name = "C2")
    protected String name;

    @Element(required = false, name = "C3")
    protected String sourceAccountID;

    @Element(required = false, name = "C4")
    protected String recipientAccountNumber;

    @Element(required = false, name = "C5")
    protected String recipientName;

    @Element(required = false, name = "C6")
    protected String title;

    @Element(required = false, name = "C7")
    protected BigDecimal amount;

    @Element(required = false, name = "C8")
    protected Currency currency;

    /**
     * typeName and statusName are plain text beside the typed C13 and C14 fields; nothing here
     * keeps each text and typed pair consistent.
     */
    @Element(required = false, name = "C9")
    protected String typeName;

    @Element(required = false, name = "C10")
    protected String statusName;

    @Element(required = false, name = "C11")
    protected Date orderDate;

    @Element(required = false, name = "C12")
    protected Date realizationDate;

    /**
     * Converted into OperationType by the framework on read; null when C13 is absent.
     */
    @Element(required = false, name = "C13")
    protected OperationType type;

    /**
     * A typed status from C14, separate from the C10 text; either one may be present without the
     * other.
     */
    @Element(required = false, name = "C14")
    protected OrderRealizationStatus realizationStatus;

    @Element(required = false, name = "C15")
    protected String recipienAddress;

    @Element(required = false, name = "C16")
    protected String recipientBankName;

    @Element(required = false, name = "C17")
    protected String rejectedReason;

    /**
     * Boxed Integer, so a missing C18 gives null; unboxing it directly, as in int n =
     * getOrdersNumber(), would throw NullPointerException.
     */
    @Element(required = false, name = "C18")
    protected Integer ordersNumber;

    /**
     * The annotation lists its attributes in a different order, but the mapping is the same as for
     * the others: optional element C19.
     */
    @Element(name = "C19", required = false)
    protected String packID;

    /**
     * @return Field "name".
     */
    public String getName() {
        return name;
    }

    /**
     * @return Field "sourceAccountID".
     */
    public String getSourceAccountID() {
        return sourceAccountID;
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
     * @return Field "title".
     */
    public String getTitle() {
        return title;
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
     * @return Field "typeName".
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * @return Field "statusName".
     */
    public String getStatusName() {
        return statusName;
    }

    /**
     * @return Field "orderDate".
     */
    public Date getOrderDate() {
        // Returns the stored Date itself rather than a copy, so callers share it with this row;
        // the same holds for getRealizationDate.
        return orderDate;
    }

    /**
     * @return Field "realizationDate".
     */
    public Date getRealizationDate() {
        return realizationDate;
    }

    /**
     * @return Field "type".
     */
    public OperationType getType() {
        return type;
    }

    /**
     * @return Field "realizationStatus".
     */
    public OrderRealizationStatus getRealizationStatus() {
        return realizationStatus;
    }

    /**
     * @return Field "recipienAddress".
     */
    public String getRecipienAddress() {
        return recipienAddress;
    }

    /**
     * @return Field "recipientBankName".
     */
    public String getRecipientBankName() {
        return recipientBankName;
    }

    /**
     * @return Field "rejectedReason".
     */
    public String getRejectedReason() {
        return rejectedReason;
    }

    /**
     * @return the ordersNumber
     */
    public Integer getOrdersNumber() {
        return ordersNumber;
    }

    /**
     * @return the packID
     */
    public String getPackID() {
        return packID;
    }

}
