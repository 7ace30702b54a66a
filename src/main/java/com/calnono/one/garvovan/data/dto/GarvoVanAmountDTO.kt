/*
 * Pairs an amount kept as text, unparsed here, with its currency string.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class GarvoVanAmountDTO(
    val amount: String,
    val currency: String
)
