/*
 * One cyclic transfer row parsed from XML, made of text fields, an amount, a currency, two dates
 * and two enums. Each element is optional and leaves its field null when absent, and the Simple
 * framework converts the element text according to each field's type.
 */
package com.dorrebex.modules.operation.model.cyclic;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CyclicTransfer extends LogicObject {

    @Element(name = "C2", required = false)
    protected String name;
    @Element(name = "C3", required = false)
    protected String title;
    /**
     * The amount is parsed from text into a BigDecimal, so it stays exact and avoids the binary
     * rounding a double would add.
     */
    @Element(name = "C4", required = false)
    protected BigDecimal amount;
    /**
     * The Currency is looked up from its code text, so an unknown code makes parsing fail instead
     * of leaving the field null.
     */
    @Element(name = "C5", required = false)
    protected Currency currency;
    @Element(name = "C6", required = false)
    protected String frequency;
    @Element(name = "C7", required = false)
    protected Date cycleEndDate;
    /**
     * Enum fields need text that equals a constant name; if the element is missing, the field is
     * null, not DEFAULT or UNDEFINED.
     */
    @Element(name = "C8", required = false)
    protected TransferType transferType;
    @Element(name = "C9", required = false)
    protected String status;
    @Element(name = "C10", required = false)
    protected String relatedAccount;
    @Element(name = "C11", required = false)
    protected TransferStatus transferStatus;
    @Element(name = "C12", required = false)
    protected Date nextExecDate;


    public String getName() {
        return name;
    }


    public String getTitle() {
        return title;
    }


    public BigDecimal getAmount() {
        return amount;
    }


    public Currency getCurrency() {
        return currency;
    }


    public String getFrequency() {
        return frequency;
    }


    public Date getCycleEndDate() {
        return cycleEndDate;
    }


    public TransferType getTransferType() {
        return transferType;
    }


    public String getStatus() {
        return status;
    }


    public String getRelatedAccount() {
        return relatedAccount;
    }


    public TransferStatus getTransferStatus() {
        return transferStatus;
    }


    public Date getNextExecDate() {
        return nextExecDate;
    }


}
