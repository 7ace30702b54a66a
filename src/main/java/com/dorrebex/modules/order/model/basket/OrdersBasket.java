/*
 * Holds one basket row read from an "R" entry of OrdersBasketPackage's "OBT" table. Elements C2 to
 * C13 carry the operation name, the source account, the recipient account and name, the title, the
 * amount and currency, the type name, the status text, the order and execution dates, and a typed
 * operation type. Every element is optional, so each getter may return null.
 */
package com.dorrebex.modules.order.model.basket;

import com.dorrebex.modules.operation.model.OperationType;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Non-strict, so extra elements in a row are ignored rather than rejected on read.
 */
@Root(strict = false)
public class OrdersBasket extends LogicObject {

    @Element(required = false, name = "C2")
    protected String operationName;

    @Element(required = false, name = "C3")
    protected String sourceAccountD;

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
     * C9 holds the type name as text, while C13 holds the typed OperationType; both are read
     * independently and either may be absent.
     */
    @Element(required = false, name = "C9")
    protected String operationTypeName;

    /**
     * The status is only free text here, whereas GeneralOrder also carries a typed realization
     * status in C14.
     */
    @Element(required = false, name = "C10")
    protected String status;

    @Element(required = false, name = "C11")
    protected Date orderDate;

    /**
     * Both dates are optional, and no order between execDate and orderDate is checked.
     */
    @Element(required = false, name = "C12")
    protected Date execDate;

    @Element(required = false, name = "C13")
    protected OperationType operationType;

    /**
     * @return Field "operationName".
     */
    public String getOperationName() {
        return operationName;
    }

    /**
     * @return Field "sourceAccountD".
     */
    public String getSourceAccountD() {
        return sourceAccountD;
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
     * @return Field "operationTypeName".
     */
    public String getOperationTypeName() {
        return operationTypeName;
    }

    /**
     * @return Field "status".
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return Field "orderDate".
     */
    public Date getOrderDate() {
        return orderDate;
    }

    /**
     * @return Field "execDate".
     */
    public Date getExecDate() {
        // Returns the stored Date itself, so changing it changes this row.
        return execDate;
    }

    /**
     * @return Field "operationType".
     */
    public OperationType getOperationType() {
        return operationType;
    }

}
