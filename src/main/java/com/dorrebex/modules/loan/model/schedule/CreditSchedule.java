/*
 * Holds one repayment schedule entry parsed from XML. It carries the due date, the payment split
 * into capital and interest, the remaining balance, currency, description and the amount already
 * paid. Elements C2 to C9 fill the fields, which are read back only through getters.
 */
package com.dorrebex.modules.loan.model.schedule;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CreditSchedule extends LogicObject {

    @Element(name = "C2", required = false)
    protected Date paymentDate;

    /**
     * paymentAmount is read as sent, not computed here from paymentCapital plus paymentInterest.
     * The three can disagree if the source data does.
     */
    @Element(name = "C3", required = false)
    protected BigDecimal paymentAmount;

    @Element(name = "C4", required = false)
    protected BigDecimal creditBalance;

    @Element(name = "C5", required = false)
    protected Currency currency;

    @Element(name = "C6", required = false)
    protected String description;

    @Element(name = "C7", required = false)
    protected BigDecimal paymentCapital;

    @Element(name = "C8", required = false)
    protected BigDecimal paymentInterest;

    /**
     * paidAmount is separate from paymentAmount. Nothing here compares them to derive a paid or
     * overdue state.
     */
    @Element(name = "C9", required = false)
    protected BigDecimal paidAmount;

    public Date getPaymentDate() {
        return paymentDate;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public BigDecimal getCreditBalance() {
        return creditBalance;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getPaymentCapital() {
        return paymentCapital;
    }

    public BigDecimal getPaymentInterest() {
        return paymentInterest;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }
}
