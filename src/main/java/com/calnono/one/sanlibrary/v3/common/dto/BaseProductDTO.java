/*
 * Supplies the alias, contract and ownership description that AccountDTO and CardDTO inherit by
 * extending it. The constructor is protected, so an instance exists only through a subclass. All
 * three fields start null, and AccountDTO's equality ignores them.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

public abstract class BaseProductDTO {

    private String alias;
    private ContractDTO contract;
    private OwnershipTypeDesc ownershipTypeDesc;

    protected BaseProductDTO() {}

    public String getAlias() {
        return alias;
    }

    public ContractDTO getContract() {
        return contract;
    }

    public OwnershipTypeDesc getOwnershipTypeDesc() {
        return ownershipTypeDesc;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setContract(ContractDTO contract) {
        this.contract = contract;
    }

    public void setOwnershipTypeDesc(OwnershipTypeDesc ownershipTypeDesc) {
        this.ownershipTypeDesc = ownershipTypeDesc;
    }
}
