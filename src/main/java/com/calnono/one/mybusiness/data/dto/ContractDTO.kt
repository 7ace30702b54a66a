/*
 * Pairs a product with a participant; either may be null, the default.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ContractDTO(
    val product: ProductDTO? = null,
    val participant: ParticipantDTO? = null
)
