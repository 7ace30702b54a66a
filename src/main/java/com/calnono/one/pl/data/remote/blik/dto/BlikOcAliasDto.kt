/*
 * Describes an alias bound to a wallet: its value, label and type, with the expiry kept as an
 * unparsed string.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikOcAliasDto(
    @SerializedName("walletId")
    val walletId: Int,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("aliasLabel")
    val aliasLabel: String,
    @SerializedName("aliasValueType")
    val aliasValueType: BlikOcAliasTypeDto,
    @SerializedName("expirationDate")
    val expirationDate: String,
    @SerializedName("acquirerId")
    val acquirerId: Int?,
    @SerializedName("merchantId")
    val merchantId: String?,
)
