/*
 * Request body for removing an alias: it identifies the alias by its value, value type, acquirer
 * and merchant, and carries a reason.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class UnregisterOcAliasRequestDto(
    @c_2("alias")
    val alias: String,
    @c_2("aliasValueType")
    val aliasValueType: String,
    @c_2("acquirerId")
    val acquirerId: Int,
    @c_2("merchantId")
    val merchantId: String?,
    @c_2("reason")
    val reason: AliasReasonTypeDto,
)
