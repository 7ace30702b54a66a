/*
 * Holds one credit or loan account row parsed from XML. It carries a name, dates, a currency,
 * several decimal amounts, identifiers and an interest rate. The framework fills the fields from
 * elements C2 to C16 in field order, and they are exposed only through getters.
 */
package com.dorrebex.modules.loan.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.StringValue;

@Root(strict = false)
public class Credit extends LogicObject {

    /**
     * Each element is optional, so a missing element leaves its field null. Callers of any getter
     * here must allow for that.
     */
    @Element(name = "C2", required = false)
    protected String name;

    @Element(name = "C3", required = false)
    protected Date grantDate;

    @Element(name = "C4", required = false)
    protected Date repaymentDate;

    /**
     * The framework's currency conversion builds this from the element text, which must be an ISO
     * 4217 code such as EUR.
     */
    @Element(name = "C5", required = false)
    protected Currency currency;

    /**
     * Amounts are BigDecimal, so text like 1250.50 keeps its exact scale. Compare amounts with
     * compareTo, not equals, because equals also compares scale: 1.0 and 1.00 are not equal.
     */
    @Element(name = "C6", required = false)
    protected BigDecimal amount;

    @Element(name = "C7", required = false)
    protected BigDecimal repaymentAmount;

    @Element(name = "C8", required = false)
    protected Date nextInstalmentDate;

    @Element(name = "C9", required = false)
    protected BigDecimal nextInstalmentAmount;

    @Element(name = "C10", required = false)
    protected String creditNumber;

    @Element(name = "C11", required = false)
    protected String creditType;

    @Element(name = "C12", required = false)
    protected String contractNumber;

    /**
     * The interest rate is kept as StringValue rather than a number, so no arithmetic is done on
     * it here.
     */
    @Element(name = "C13", required = false)
    protected StringValue interestRate;

    @Element(name = "C14", required = false)
    protected BigDecimal amountUsed;

    @Element(name = "C15", required = false)
    protected BigDecimal amountToBeUsed;

    @Element(name = "C16", required = false)
    protected BigDecimal outstandingAmount;

    public String getName() {
        return name;
    }

    public Date getGrantDate() {
        return grantDate;
    }

    public Date getRepaymentDate() {
        return repaymentDate;
    }

    public Currency getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getRepaymentAmount() {
        return repaymentAmount;
    }

    public Date getNextInstalmentDate() {
        return nextInstalmentDate;
    }

    public BigDecimal getNextInstalmentAmount() {
        return nextInstalmentAmount;
    }

    public String getCreditNumber() {
        return creditNumber;
    }

    public String getCreditType() {
        return creditType;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public StringValue getInterestRate() {
        return interestRate;
    }

    public BigDecimal getAmountUsed() {
        return amountUsed;
    }

    public BigDecimal getAmountToBeUsed() {
        return amountToBeUsed;
    }

    public BigDecimal getOutstandingAmount() {
        return outstandingAmount;
    }
}
