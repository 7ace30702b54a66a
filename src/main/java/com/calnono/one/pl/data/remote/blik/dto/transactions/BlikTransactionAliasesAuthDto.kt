/*
 * Gson model pairing a label with a type string, both read from JSON keys of the same names.
 */
package com.calnono.one.pl.data.remote.blik.dto.transactions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class BlikTransactionAliasesAuthDto(
    @JsonFieldName("label")
    val label: String,
    @JsonFieldName("type")
    val type: String
)
