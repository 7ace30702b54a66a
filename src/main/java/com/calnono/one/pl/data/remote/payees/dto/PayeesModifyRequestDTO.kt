/*
 * Request body, serialized by Gson, that modifies a payee: it adds payeeId and stamp to the alias,
 * account and signing fields.
 */
package com.calnono.one.pl.data.remote.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class PayeesModifyRequestDTO(
    @JsonKey("payeeId") val payeeId: Int?,
    @JsonKey("stamp") val stamp: Int?,
    @JsonKey("alias") val alias: String?,
    @JsonKey("account") val account: Account?,
    @JsonKey("signData") val signData: SignData?
)
