/*
 * Wraps one creditor contract object; CreditorContractsDTO keeps these in its list.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CreditorContractDTO(
    val creditorContract: CreditorObjectDTO? = null
)
