/*
 * Gson request body with a payee's alias, account and signing data; unlike the modify body, it has
 * no payeeId or stamp.
 */
package com.calnono.one.pl.data.remote.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class PayeesRemoteRequestDTO(
    @JsonKey("alias") val alias: String?,
    @JsonKey("account") val account: Account?,
    @JsonKey("signData") val signData: SignData?
)
