/*
 * Represents a monetary amount as a BigDecimal value plus a CurrencyDTO, serialized by Gson under
 * the keys amount and currency. add returns a new AmountDTO rather than changing either operand,
 * and equals and hashCode combine value and currency.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class AmountDTO {

    @SerializedName("amount")
    private BigDecimal value;

    @SerializedName("currency")
    private CurrencyDTO currency;

    public AmountDTO() {
        super();
    }

    public AmountDTO(BigDecimal value, CurrencyDTO currency) {
        this.value = value;
        this.currency = currency;
    }

    /**
     * Adds two amounts of the same currency into a new object that carries this object's currency;
     * 10.50 plus 2.25 gives 12.75 in the shared currency. Differing currencies throw
     * IllegalArgumentException, and both values and this currency must be non-null.
     */
    public AmountDTO add(AmountDTO amount) {
        if (!getCurrency().equals(amount.getCurrency()))
            throw new IllegalArgumentException("diferent currency. Unable to add amounts together");

        return new AmountDTO(getValue().add(amount.getValue()),getCurrency());
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (this == obj) {
            isEqual = true;
        } else if (obj != null && getClass() == obj.getClass()) {
            AmountDTO rhs = (AmountDTO) obj;

            boolean hasEqualAmount = true;
            boolean hasEqualCurrency = true;

            // BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal here; two null
            // values count as equal.
            if (this.value != null) {
                hasEqualAmount = this.value.equals(rhs.value);
            } else if (rhs.value != null) {
                hasEqualAmount = false;
            }

            if (this.currency != null) {
                hasEqualCurrency = this.currency.equals(rhs.currency);
            } else {
                hasEqualCurrency = false;
            }

            isEqual = hasEqualAmount && hasEqualCurrency;
        }

        return isEqual;
    }

    public CurrencyDTO getCurrency() {
        return currency;
    }

    public BigDecimal getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Combines the value hash and the currency hash with the usual multiplier of 31, using 0
        // for a null part.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
    }

    public void setCurrency(CurrencyDTO currency) {
        this.currency = currency;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AmountDTO{" +
                "value=" + value +
                ", currency=" + currency +
                '}';
    }
}
