/*
 * Carries one deposit product's data on top of what BaseProductDTO holds: the owning client, the
 * balance and a countervalue balance as AmountDTO objects, two description strings and a
 * visibility flag. Every accessor just stores or returns the reference it is given, with no
 * copying or checks.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

public class DepositDTO extends BaseProductDTO {

    private ClientDTO client;
    private AmountDTO balance;
    private String contractDescription;
    private String contractStatusDesc;
    private AmountDTO countervalueCurrentBalance;
    /**
     * Boxed Boolean, so it is null until set, and callers that unbox it must handle that case.
     */
    private Boolean indVisibleAlias;

    public AmountDTO getBalance() {
        return balance;
    }

    public ClientDTO getClient() {
        return client;
    }

    public String getContractDescription() {
        return contractDescription;
    }

    public String getContractStatusDesc() {
        return contractStatusDesc;
    }

    public void setBalance(AmountDTO balance) {
        this.balance = balance;
    }

    public void setClient(ClientDTO client) {
        this.client = client;
    }

    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    public void setContractStatusDesc(String contractStatusDesc) {
        this.contractStatusDesc = contractStatusDesc;
    }

    public AmountDTO getCountervalueCurrentBalance() {
        return countervalueCurrentBalance;
    }

    public void setCountervalueCurrentBalance(AmountDTO countervalueCurrentBalance) {
        this.countervalueCurrentBalance = countervalueCurrentBalance;
    }

    public Boolean getIndVisibleAlias() {
        return indVisibleAlias;
    }

    public void setIndVisibleAlias(Boolean indVisibleAlias) {
        this.indVisibleAlias = indVisibleAlias;
    }
}
