/*
 * Gson request body for registering an alias; only aliasLabel, alias, expirationDate and
 * registerInPsp are non-nullable.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming the fields Gson reads by reflection; aliasUrl and
 * registerInPsp serialize as aliasURL and registerInPSP.
 */
@Keep
data class BlikRegisterOcAliasRequestDto(
    @SerializedName("aliasLabel") val aliasLabel: String,
    @SerializedName("aliasValueType") val aliasValueType: BlikOcAliasTypeDto?,
    @SerializedName("alias") val alias: String,
    @SerializedName("acquirerId") val acquirerId: Int?,
    @SerializedName("merchantId") val merchantId: String?,
    @SerializedName("expirationDate") val expirationDate: String,
    @SerializedName("aliasURL") val aliasUrl: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("registerInPSP") val registerInPsp: Boolean,
    @SerializedName("loginId") val loginId: String?
)
