/*
 * Holds a card contract's internal identification string, which is null when absent.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CardContractIdentificationDTO(
    val internalIdentification: String? = null
)
