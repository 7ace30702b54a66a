/*
 * Describes one pension product, holding contract text, a value amount and its countervalue, a
 * share count, a subtype and a visibility flag, on top of BaseProductDTO. Values go in through the
 * setters. getCurrency reads the currency from the value amount, and
 * getNumParticipacionesWith5Decimals turns the share count into display text.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import app.logging4.Logger2;

public class PensionDTO extends BaseProductDTO {

    private String contractDescription;
    private String contractStatusDesc;
    private AmountDTO countervalueAmount;
    private Boolean indVisibleAlias;
    private ProductSubtypeDTO productSubtypeDTO;
    private BigDecimal sharesNumber;
    private AmountDTO valueAmount;

    public String getContractDescription() {
        return contractDescription;
    }

    public String getContractStatusDesc() {
        return contractStatusDesc;
    }

    public AmountDTO getCountervalueAmount() {
        return countervalueAmount;
    }

    /**
     * The currency comes from valueAmount only. When valueAmount is null this returns null, unlike
     * LoanDTO, which falls back to an OTHER currency.
     */
    public CurrencyDTO getCurrency() {
        if (valueAmount != null) {
            return valueAmount.getCurrency();
        }
        return null;
    }

    public Boolean getIndVisibleAlias() {
        return indVisibleAlias;
    }

    /**
     * The pattern groups digits in threes, keeps at least one integer digit and always shows five
     * fraction digits, with comma as the decimal separator and dot as the grouping separator. For
     * example, 1234.5 becomes "1.234,50000", and 0.123456 rounds with DecimalFormat's default
     * half-even rule to "0,12346".
     */
    public String getNumParticipacionesWith5Decimals() {
        final String DECIMAL_FORMAT = "#,##0.00000";
        try {
            DecimalFormat formatter = new DecimalFormat(DECIMAL_FORMAT);
            // Only the two separators are fixed. The other symbols, such as the minus sign, still
            // come from the default locale.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator('.');
            formatter.setDecimalFormatSymbols(symbols);
            return formatter.format(this.sharesNumber);
        } catch (Exception e) {
            Logger2.logError(getClass().getSimpleName(), "getNumParticipacionesWith5Decimals", e);
        }
        return "";
    }

    public ProductSubtypeDTO getProductSubtypeDTO() {
        return productSubtypeDTO;
    }

    public BigDecimal getSharesNumber() {
        return sharesNumber;
    }

    public AmountDTO getValueAmount() {
        return valueAmount;
    }

    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    public void setContractStatusDesc(String contractStatusDesc) {
        this.contractStatusDesc = contractStatusDesc;
    }

    public void setCountervalueAmount(AmountDTO countervalueAmount) {
        this.countervalueAmount = countervalueAmount;
    }

    public void setIndVisibleAlias(Boolean indVisibleAlias) {
        this.indVisibleAlias = indVisibleAlias;
    }

    /**
     * This setter's name differs from the getter getProductSubtypeDTO, so tools that match getters
     * and setters by property name see them as two separate properties.
     */
    public void setProductSubtype(ProductSubtypeDTO productSubtypeDTO) {
        this.productSubtypeDTO = productSubtypeDTO;
    }

    /**
     * A null share count is accepted here, and the formatted getter then returns an empty string.
     */
    public void setSharesNumber(BigDecimal sharesNumber) {
        this.sharesNumber = sharesNumber;
    }

    public void setValueAmount(AmountDTO valueAmount) {
        this.valueAmount = valueAmount;
    }

}
