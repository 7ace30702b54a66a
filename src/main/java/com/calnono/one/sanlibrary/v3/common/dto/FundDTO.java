/*
 * Carries one investment fund product's data on top of BaseProductDTO, mostly as plain stored
 * references. Two accessors derive values: getCurrency falls back to the result of
 * CurrencyDTO.create(CurrencyType.OTHER) when no value amount is set, and
 * getNumParticipacionesWith5Decimals formats the share count as text with dot grouping and comma
 * decimals. When formatting fails, it logs the error and returns an empty string instead of
 * throwing.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import app.logging4.Logger2;

public class FundDTO extends BaseProductDTO {
    private ProductSubtypeDTO productSubtypeDTO;
    private AmountDTO valueAmount;
    private String contractDescription;
    private AmountDTO countervalueAmount;
    private Boolean indVisibleAlias;
    private String accountId;
    private String contractStatusDesc;
    private BigDecimal sharesNumber;

    public String getAccountId() {
        return accountId;
    }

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
     * The result depends on valueAmount, so setValueAmount decides it; with valueAmount null, the
     * OTHER currency from CurrencyDTO.create is returned.
     */
    public CurrencyDTO getCurrency() {
        return this.valueAmount != null ?
                this.valueAmount.getCurrency() : CurrencyDTO.create(CurrencyType.OTHER);
    }

    public Boolean getIndVisibleAlias() {
        return indVisibleAlias;
    }

    public String getNumParticipacionesWith5Decimals() {
        String participacionesConCincoDecimales;
        DecimalFormat decimalFormat;

        try {
            // The pattern keeps at least one integer digit and exactly five decimals, grouped in
            // threes. With the symbols set below, 1234.5 becomes "1.234,50000" and 0.123456
            // becomes "0,12346".
            decimalFormat = new DecimalFormat("#,##0.00000");
            DecimalFormatSymbols decimalFormatSymbol = new DecimalFormatSymbols();
            decimalFormatSymbol.setDecimalSeparator(',');
            decimalFormatSymbol.setGroupingSeparator('.');
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbol);
            // A null sharesNumber makes DecimalFormat.format throw IllegalArgumentException, which
            // the catch below turns into an empty string.
            participacionesConCincoDecimales = decimalFormat.format(sharesNumber);
        } catch (Exception exception) {
            participacionesConCincoDecimales = "";
            Logger2.logError(getClass().getSimpleName(), "getNumParticipacionesWith5Decimals", exception);
        }
        return participacionesConCincoDecimales;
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

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    public void setContractStatusDesc(String contractStatusDesc) {
        this.contractStatusDesc = contractStatusDesc;
    }

    public void setCountervalueAmount(AmountDTO amount) {
        this.countervalueAmount = amount;
    }

    public void setIndVisibleAlias(Boolean indVisibleAlias) {
        this.indVisibleAlias = indVisibleAlias;
    }

    public void setProductSubtype(ProductSubtypeDTO productSubtypeDTO) {
        this.productSubtypeDTO = productSubtypeDTO;
    }

    public void setSharesNumber(BigDecimal sharesNumber) {
        this.sharesNumber = sharesNumber;
    }

    public void setValueAmount(AmountDTO valueAmount) {
        this.valueAmount = valueAmount;
    }
}
