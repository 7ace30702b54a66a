/*
 * Request body carrying an account number and authorization code, which Gson writes under the keys
 * accountNo and authCode.
 */
package com.calnono.one.pl.data.remote.blik.dto.phonetransfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class BlikUpdatePspAliasRequestDto(
    @JsonFieldName("accountNo")
    val accountNumber: String,
    @JsonFieldName("authCode")
    val authorizationCode: String
)
