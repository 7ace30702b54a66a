/*
 * Describes one loan product, holding account and contract descriptions, several AmountDTO
 * balances (available, current, overdue, repaid, repayment, plus countervalue variants), a next
 * payment date and a visibility flag, on top of what BaseProductDTO provides. Values go in through
 * the setters and come out through the getters. The only derived value is getCurrency, which reads
 * the currency from the available amount.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

import java.util.Date;

public class LoanDTO extends BaseProductDTO {

    private String accountId;
    private AmountDTO availableAmount;
    private String contractDescription;
    private String contractStatusDesc;
    private AmountDTO countervalueAvailableBalanceAmount;
    private AmountDTO countervalueCurrentBalanceAmount;
    private AmountDTO currentBalance;
    /**
     * This Boolean can be true, false or null, so unboxing it into a boolean without a null check
     * throws a NullPointerException when it was never set.
     */
    private Boolean indVisibleAlias;
    /**
     * java.util.Date is mutable, and this getter and setter share the same instance with the
     * caller, so changing the returned Date changes this loan's next payment date.
     */
    private Date nextPaymentDate;
    private AmountDTO overdueAmount;
    private AmountDTO repaidAmount;
    private AmountDTO repaymentAmount;
    private String subType;

    public String getAccountId() {
        return accountId;
    }

    public AmountDTO getAvailableAmount() {
        return availableAmount;
    }

    public String getContractDescription() {
        return contractDescription;
    }

    public String getContractStatusDesc() {
        return contractStatusDesc;
    }

    public AmountDTO getCountervalueAvailableBalanceAmount() {
        return countervalueAvailableBalanceAmount;
    }

    public AmountDTO getCountervalueCurrentBalanceAmount() {
        return countervalueCurrentBalanceAmount;
    }

    /**
     * The currency comes only from availableAmount, even when currentBalance or another amount is
     * set. When availableAmount is null, a new OTHER currency is built on every call instead of
     * returning null, which differs from PensionDTO.getCurrency. When availableAmount exists, its
     * getCurrency result is returned as it is.
     */
    public CurrencyDTO getCurrency() {

        if (availableAmount != null) {
            return availableAmount.getCurrency();
        }
        return CurrencyDTO.create(CurrencyType.OTHER);
    }

    public AmountDTO getCurrentBalance() {
        return currentBalance;
    }

    public Boolean getIndVisibleAlias() {
        return indVisibleAlias;
    }

    public Date getNextPaymentDate() {
        return nextPaymentDate;
    }

    public AmountDTO getOverdueAmount() {
        return overdueAmount;
    }

    public AmountDTO getRepaidAmount() {
        return repaidAmount;
    }

    public AmountDTO getRepaymentAmount() {
        return repaymentAmount;
    }

    public String getSubType() {
        return subType;
    }

    /**
     * The setters store values without checks, so null amounts are allowed and show up later as
     * null from the getters.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Setting availableAmount also decides what getCurrency returns, because there is no separate
     * currency field.
     */
    public void setAvailableAmount(AmountDTO availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    public void setContractStatusDesc(String contractStatusDesc) {
        this.contractStatusDesc = contractStatusDesc;
    }

    public void setCountervalueAvailableBalanceAmount(AmountDTO countervalueAvailableBalanceAmount) {
        this.countervalueAvailableBalanceAmount = countervalueAvailableBalanceAmount;
    }

    public void setCountervalueCurrentBalanceAmount(AmountDTO countervalueCurrentBalanceAmount) {
        this.countervalueCurrentBalanceAmount = countervalueCurrentBalanceAmount;
    }

    public void setCurrentBalance(AmountDTO currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setIndVisibleAlias(Boolean indVisibleAlias) {
        this.indVisibleAlias = indVisibleAlias;
    }

    public void setNextPaymentDate(Date nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    public void setOverdueAmount(AmountDTO overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public void setRepaidAmount(AmountDTO repaidAmount) {
        this.repaidAmount = repaidAmount;
    }

    public void setRepaymentAmount(AmountDTO repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

}
