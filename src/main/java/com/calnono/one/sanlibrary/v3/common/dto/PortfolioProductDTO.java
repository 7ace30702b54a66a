/*
 * Mutable holder for one portfolio product, adding amounts, descriptive strings and account data
 * to the fields inherited from BaseProductDTO. Callers fill it through the setters and read it
 * back through the getters, which return the stored references as they are, without copies or
 * checks. Only getCurrency computes anything: it takes its value from the impUltSaldoConsolidado
 * amount, so that field also decides the currency the product reports.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

public class PortfolioProductDTO extends BaseProductDTO {

    private String accountDesc;
    private String activeType;
    private AmountDTO cashAmount;
    private AmountDTO countervalueAmount;
    private AmountDTO countervalueCoinAmount;
    /**
     * This amount also supplies the currency reported by getCurrency, so it has a second role
     * beyond its own getter.
     */
    private AmountDTO impUltSaldoConsolidado;
    private AmountDTO netAssetValue;
    private String portfolioBlock;
    private String portfolioBlockDesc;
    private String portfolioId;
    private String portfolioTypeDesc;
    private String portfolioTypeInd;
    /**
     * Kept as a String with no parsing or validation, so any numeric formatting stays with whoever
     * sets and reads it.
     */
    private String priceValue;
    /**
     * The getter hands back this same AccountDataDTO instance, so changes a caller makes to it are
     * seen by every later reader of this product.
     */
    private AccountDataDTO stockAccountData;
    private String valueName;
    private AmountDTO variationAmount;

    public String getAccountDesc() {
        return accountDesc;
    }

    public String getActiveType() {
        return activeType;
    }

    public AmountDTO getCashAmount() {
        return cashAmount;
    }

    public AmountDTO getCountervalueAmount() {
        return countervalueAmount;
    }

    public AmountDTO getCountervalueCoinAmount() {
        return countervalueCoinAmount;
    }

    /**
     * Delegates to the impUltSaldoConsolidado amount and returns null when that amount is unset.
     * For example, right after construction this returns null, and once an amount is set, its own
     * currency is returned.
     */
    public CurrencyDTO getCurrency() {
        return impUltSaldoConsolidado != null ? impUltSaldoConsolidado.getCurrency() : null;
    }

    public AmountDTO getImpUltSaldoConsolidado() {
        return impUltSaldoConsolidado;
    }

    public AmountDTO getNetAssetValue() {
        return netAssetValue;
    }

    public String getPortfolioBlock() {
        return portfolioBlock;
    }

    public String getPortfolioBlockDesc() {
        return portfolioBlockDesc;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public String getPortfolioTypeDesc() {
        return portfolioTypeDesc;
    }

    public String getPortfolioTypeInd() {
        return portfolioTypeInd;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public AccountDataDTO getStockAccountData() {
        return stockAccountData;
    }

    public String getValueName() {
        return valueName;
    }

    public AmountDTO getVariationAmount() {
        return variationAmount;
    }

    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public void setCashAmount(AmountDTO cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setCountervalueAmount(AmountDTO countervalueAmount) {
        this.countervalueAmount = countervalueAmount;
    }

    public void setCountervalueCoinAmount(AmountDTO countervalueCoinAmount) {
        this.countervalueCoinAmount = countervalueCoinAmount;
    }

    /**
     * Replacing or clearing this amount also changes what getCurrency returns, and null here makes
     * getCurrency return null.
     */
    public void setImpUltSaldoConsolidado(AmountDTO impUltSaldoConsolidado) {
        this.impUltSaldoConsolidado = impUltSaldoConsolidado;
    }

    public void setNetAssetValue(AmountDTO netAssetValue) {
        this.netAssetValue = netAssetValue;
    }

    public void setPortfolioBlock(String portfolioBlock) {
        this.portfolioBlock = portfolioBlock;
    }

    public void setPortfolioBlockDesc(String portfolioBlockDesc) {
        this.portfolioBlockDesc = portfolioBlockDesc;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setPortfolioTypeDesc(String portfolioTypeDesc) {
        this.portfolioTypeDesc = portfolioTypeDesc;
    }

    public void setPortfolioTypeInd(String portfolioTypeInd) {
        this.portfolioTypeInd = portfolioTypeInd;
    }

    public void setPriceValue(String priceValue) {
        this.priceValue = priceValue;
    }

    public void setStockAccountData(AccountDataDTO stockAccountData) {
        this.stockAccountData = stockAccountData;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public void setVariationAmount(AmountDTO variationAmount) {
        this.variationAmount = variationAmount;
    }
}
