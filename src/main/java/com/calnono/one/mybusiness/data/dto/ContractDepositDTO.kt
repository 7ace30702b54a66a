/*
 * Links a product, participant and validity period; every field defaults to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ContractDepositDTO(
    val product: ProductDTO? = null,
    val participant: ParticipantDTO? = null,
    val validityPeriod: ValidityPeriodDTO? = null
)
