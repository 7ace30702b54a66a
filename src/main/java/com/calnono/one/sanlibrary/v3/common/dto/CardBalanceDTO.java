/*
 * Groups four AmountDTO figures for a card: available amount, credit limit, current balance and
 * prepaid balance. It is a plain mutable holder with no checks or calculations; every field starts
 * null and is set on its own.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

public class CardBalanceDTO {

    private AmountDTO availableAmount;
    private AmountDTO creditLimitAmount;
    private AmountDTO currentBalance;
    private AmountDTO prepaidBalance;

    public CardBalanceDTO() {
        super();
    }

    public AmountDTO getAvailableAmount() {
        return availableAmount;
    }

    public AmountDTO getCreditLimitAmount() {
        return creditLimitAmount;
    }

    public AmountDTO getCurrentBalance() {
        return currentBalance;
    }

    public AmountDTO getPrepaidBalance() {
        return prepaidBalance;
    }

    public void setAvailableAmount(AmountDTO availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setCreditLimitAmount(AmountDTO creditLimitAmount) {
        this.creditLimitAmount = creditLimitAmount;
    }

    public void setCurrentBalance(AmountDTO currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setPrepaidBalance(AmountDTO prepaidBalance) {
        this.prepaidBalance = prepaidBalance;
    }

    @Override
    public String toString() {
        // The text opens with a comma right after the brace and lists the current balance first,
        // so the field order differs from the declaration order.
        return "CardBalanceDTO{" +
                ", currentBalance=" + currentBalance +
                ", availableAmount=" + availableAmount +
                ", creditLimitAmount=" + creditLimitAmount +
                ", prepaidBalance=" + prepaidBalance +
                '}';
    }
}
