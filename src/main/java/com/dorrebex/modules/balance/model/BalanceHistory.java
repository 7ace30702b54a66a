/*
 * Holds one dated balance record for an account, read by Simple XML from elements C2 to C9. Every
 * element is optional, so any getter may return null and callers must check before doing
 * arithmetic. Amounts are BigDecimal, which keeps exact decimal values for the opening and closing
 * balances, the turnovers and the overnight amount.
 */
package com.dorrebex.modules.balance.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BalanceHistory extends LogicObject {

    /**
     * This class declares no field for C0 or C1; since strict is false, elements without a mapped
     * field are skipped and do not fail the parse.
     */
    @Element(name = "C2", required = false)
    protected String accountID;
    @Element(name = "C3", required = false)
    protected Date date;
    @Element(name = "C4", required = false)
    protected BigDecimal openingActualBalance;
    @Element(name = "C5", required = false)
    protected BigDecimal closingActualBalance;
    @Element(name = "C6", required = false)
    protected BigDecimal closingValueDatedBalance;
    @Element(name = "C7", required = false)
    protected BigDecimal debitTurnover;
    @Element(name = "C8", required = false)
    protected BigDecimal creditTurnover;
    @Element(name = "C9", required = false)
    protected BigDecimal overnightAmount;

    public String getAccountID() {
        return accountID;
    }

    public Date getDate() {
        return date;
    }

    public BigDecimal getOpeningActualBalance() {
        return openingActualBalance;
    }

    public BigDecimal getClosingActualBalance() {
        return closingActualBalance;
    }

    public BigDecimal getClosingValueDatedBalance() {
        return closingValueDatedBalance;
    }

    public BigDecimal getDebitTurnover() {
        return debitTurnover;
    }

    public BigDecimal getCreditTurnover() {
        return creditTurnover;
    }

    public BigDecimal getOvernightAmount() {
        return overnightAmount;
    }

}
