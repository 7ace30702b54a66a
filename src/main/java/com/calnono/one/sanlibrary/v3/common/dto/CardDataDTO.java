/*
 * Holds display data for one card (formatted PAN, visual code, stamped name and three AmountDTO
 * figures), with identity based only on the formatted PAN. equals and hashCode both use that field
 * alone, so two cards with the same PAN are equal whatever their amounts or names. getCurrency
 * reads the currency from the available amount rather than from a field of its own.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

public class CardDataDTO {

    private String formattedPAN;
    private String visualCode;
    private String stampedName;
    private AmountDTO creditLimitAmount;
    private AmountDTO currentBalance;

    private AmountDTO availableAmount;

    public CardDataDTO() {
        super();
    }

    @Override
    public boolean equals(Object obj) {
        final boolean result;

        if (this == obj) result = true;
        else if (obj == null || getClass() != obj.getClass()) result = false;
        else {
            CardDataDTO cardDataDTO = (CardDataDTO) obj;

            String firstCard = this.formattedPAN;
            String secondCard = cardDataDTO.formattedPAN;

            // A null PAN on both sides counts as equal; a null on one side only does not.
            if ((firstCard != null)) result = firstCard.equals(secondCard);
            else result = secondCard == null;
        }
        return result;
    }

    public AmountDTO getAvailableAmount() {
        return availableAmount;
    }

    public AmountDTO getCreditLimitAmount() {
        return creditLimitAmount;
    }

    /**
     * Requires availableAmount to be set, since it is dereferenced; the currencies of the balance
     * and the limit are not consulted.
     */
    public CurrencyDTO getCurrency() {
        return availableAmount.getCurrency();
    }

    public AmountDTO getCurrentBalance() {
        return currentBalance;
    }

    public String getFormattedPAN() {
        return formattedPAN;
    }

    public String getStampedName() {
        return stampedName;
    }

    public String getVisualCode() {
        return visualCode;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, with 0 for a null PAN, so equal cards
        // always share a hash.
        return formattedPAN != null ? formattedPAN.hashCode() : 0;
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

    public void setFormattedPAN(String formattedPAN) {
        this.formattedPAN = formattedPAN;
    }

    public void setStampedName(String stampedName) {
        this.stampedName = stampedName;
    }

    public void setVisualCode(String visualCode) {
        this.visualCode = visualCode;
    }

    @Override
    public String toString() {
        return "CardDataDTO{" +
                "formattedPAN='" + formattedPAN + '\'' +
                ", visualCode='" + visualCode + '\'' +
                ", stampedName='" + stampedName + '\'' +
                ", creditLimitAmount=" + creditLimitAmount +
                ", currentBalance=" + currentBalance +
                ", availableAmount=" + availableAmount +
                '}';
    }
}
