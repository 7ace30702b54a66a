/*
 * Groups a creditor contract id, its contract, opening and closing dates and balances; every field
 * may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CreditorObjectDTO(
    val creditorContractId: String? = null,
    val contract: ContractDTO? = null,
    val openingDate: String? = null,
    val closingDate: String? = null,
    val balances: List<BalancesObjectDTO>? = null
)
