/*
 * Request body for an alias's history; unlike the label and expiration bodies, it sends
 * aliasValueType as a String, and merchantId may be null.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OcAliasHistoryRequestDto(
    @SerializedName("alias") val alias: String,
    @SerializedName("acquirerId") val acquirerId: Int,
    @SerializedName("merchantId") val merchantId: String?,
    @SerializedName("state") val state: Int,
    @SerializedName("aliasValueType") val aliasValueType: String
)
