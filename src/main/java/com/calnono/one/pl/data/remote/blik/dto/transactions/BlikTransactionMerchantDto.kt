/*
 * Carries a transaction's merchant; only name is non-null, the rest may be absent from the JSON.
 */
package com.calnono.one.pl.data.remote.blik.dto.transactions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikTransactionMerchantDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("shortName")
    val shortName: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("acquirerId")
    val acquirerId: Int?,
    @SerializedName("merchantId")
    val merchantId: String?
)
