/*
 * Cheque limit reduced to one maximum, kept as a Double from JSON.
 */
package com.calnono.one.pl.data.remote.blik.limitsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChequeDto(
    @SerializedName("max")
    val max: Double
)
