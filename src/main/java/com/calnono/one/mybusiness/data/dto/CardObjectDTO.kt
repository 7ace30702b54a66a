/*
 * Pairs a customer card object with a bank object, and both default to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CardObjectDTO(
    val card: CustomerCardDTO? = null,
    val bank: BankDTO? = null
)
