/*
 * Describes one securities portfolio, holding its identifier, type codes and descriptions, holder
 * name, an availability indicator, a consolidated balance and the linked stock account's data, on
 * top of BaseProductDTO. Values go in through the setters and come out through the getters
 * unchanged. No value is derived here.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

public class PortfolioDTO extends BaseProductDTO {

    private String accountDesc;
    /**
     * availabilityInd and portfolioTypeInd are kept as strings, not booleans, so callers compare
     * them against whatever codes the data source uses.
     */
    private String availabilityInd;
    /**
     * The only money value is the consolidated balance. Unlike LoanDTO and PensionDTO, this class
     * has no getCurrency, so callers read the currency from this AmountDTO themselves after a null
     * check.
     */
    private AmountDTO consolidatedBalance;
    private String holderName;
    private String portfolioId;
    private String portfolioType;
    private String portfolioTypeDesc;
    private String portfolioTypeInd;
    /**
     * The linked account is a nested AccountDataDTO that stays null until it is set. The getter
     * returns that same instance, not a copy.
     */
    private AccountDataDTO stockAccountData;

    /**
     * The getters return the stored fields unchanged, with no defaults, so unset fields come back
     * as null.
     */
    public String getAccountDesc() {
        return accountDesc;
    }

    public String getAvailabilityInd() {
        return availabilityInd;
    }

    public AmountDTO getConsolidatedBalance() {
        return consolidatedBalance;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public String getPortfolioType() {
        return portfolioType;
    }

    public String getPortfolioTypeDesc() {
        return portfolioTypeDesc;
    }

    public String getPortfolioTypeInd() {
        return portfolioTypeInd;
    }

    public AccountDataDTO getStockAccountData() {
        return stockAccountData;
    }

    /**
     * The setters assign without validation, so null or empty values are stored as given.
     */
    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    public void setAvailabilityInd(String availabilityInd) {
        this.availabilityInd = availabilityInd;
    }

    public void setConsolidatedBalance(AmountDTO consolidatedBalance) {
        this.consolidatedBalance = consolidatedBalance;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setPortfolioType(String portfolioType) {
        this.portfolioType = portfolioType;
    }

    public void setPortfolioTypeDesc(String portfolioTypeDesc) {
        this.portfolioTypeDesc = portfolioTypeDesc;
    }

    public void setPortfolioTypeInd(String portfolioTypeInd) {
        this.portfolioTypeInd = portfolioTypeInd;
    }

    public void setStockAccountData(AccountDataDTO stockAccountData) {
        this.stockAccountData = stockAccountData;
    }

}
