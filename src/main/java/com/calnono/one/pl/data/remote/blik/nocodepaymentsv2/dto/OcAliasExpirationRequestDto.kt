/*
 * Request body for setting an alias expiration date; with no SerializedName, Gson uses the
 * property names as JSON keys, and merchantId may be null.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep

@Keep
data class OcAliasExpirationRequestDto(
    val expirationDate: String,
    val aliasValueType: AliasValueTypeDto,
    val alias: String,
    val acquirerId: Int,
    val merchantId: String?,
)
