/*
 * Product DTO whose constructor also fills the fields it inherits from BaseProductDTO, so building
 * one from the constructor alone gives a usable base product.
 */
package com.calnono.one.sanlibrary.v3.common.dto

import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc

data class QuavaVioDTO(
    // ProductDTO
    val name: String,
    // ContractDTO
    val accountId: String,
    // Saving
    val identification: String,
    val currentBalance: AmountDTO,
    val counterValueCurrentBalance: AmountDTO? = null,
    val balanceIncludingPending: AmountDTO? = null,
    val subType: String? = null
) : BaseProductDTO() {

    /**
     * Uses name as the alias, passes accountId as the fourth ContractDTO argument with the first
     * three empty, and marks every instance as OWNER.
     */
    init {
        setAlias(name)
        setContract(ContractDTO("", "", "", accountId))
        ownershipTypeDesc = OwnershipTypeDesc.OWNER
    }
}
