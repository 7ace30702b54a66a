/*
 * Mutable holder for one stock account, adding contract data, amounts, a reference code and an
 * account type to BaseProductDTO. The getters return stored values as they are, except for the
 * account type, which falls back to a default.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.calnono.one.sanlibrary.v3.common.dto.type.StockAccountType;

/**
 * Different from PortfolioProductDTO, this entity represents a Stock Account.
 */
public class StockAccountDTO extends BaseProductDTO {

    private AccountDataDTO accountContractId;
    private String contractDescription;
    private AmountDTO countervalueAmount;
    private Boolean indVisibleAlias;
    private String referenceCode;
    private StockAccountType stockAccountType;
    private AmountDTO valueAmount;

    public AccountDataDTO getAccountContractId() {
        return accountContractId;
    }

    public String getContractDescription() {
        return contractDescription;
    }

    public AmountDTO getCountervalueAmount() {
        return countervalueAmount;
    }

    /**
     * This is a boxed Boolean that stays null until set, so unboxing it to a boolean before it is
     * set throws NullPointerException.
     */
    public Boolean getIndVisibleAlias() {
        return indVisibleAlias;
    }

    public String getReferenceCode() {
        return referenceCode;
    }

    /**
     * A null type is reported as StockAccountType.REGULAR, so callers never receive null from this
     * getter and can switch on the result directly.
     */
    public StockAccountType getStockAccountType() {
        return stockAccountType != null
                ? stockAccountType
                : StockAccountType.REGULAR;
    }

    public AmountDTO getValueAmount() {
        return valueAmount;
    }

    public void setAccountContractId(AccountDataDTO accountContractId) {
        this.accountContractId = accountContractId;
    }

    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    public void setCountervalueAmount(AmountDTO countervalueAmount) {
        this.countervalueAmount = countervalueAmount;
    }

    public void setIndVisibleAlias(Boolean indVisibleAlias) {
        this.indVisibleAlias = indVisibleAlias;
    }

    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    public void setValueAmount(AmountDTO valueAmount) {
        this.valueAmount = valueAmount;
    }
}
