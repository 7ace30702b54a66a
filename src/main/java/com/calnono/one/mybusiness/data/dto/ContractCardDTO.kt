/*
 * Holds a card contract id and its identification, both defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ContractCardDTO(
    val cardContractId: String? = null,
    val cardContractIdentification: CardContractIdentificationDTO? = null
)
