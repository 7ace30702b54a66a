/*
 * Holds a merchant's full and short name, parsed from the merchant object nested in each history
 * entry.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OcAliasHistoryMerchantDto(
    @SerializedName("name") val name: String,
    @SerializedName("shortName") val shortName: String
)
