/*
 * Gson request body for unregistering an alias: the registration's type, alias, acquirer and
 * merchant fields plus an optional reason.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikUnregisterOcAliasRequestDto(
    @SerializedName("aliasValueType") val aliasValueType: BlikOcAliasTypeDto?,
    @SerializedName("alias") val alias: String,
    @SerializedName("acquirerId") val acquirerId: Int?,
    @SerializedName("merchantId") val merchantId: String?,
    @SerializedName("unregisterReason") val unregisterReason: String?
)
