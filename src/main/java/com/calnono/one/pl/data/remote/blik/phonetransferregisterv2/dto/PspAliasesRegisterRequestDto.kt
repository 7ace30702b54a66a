/*
 * Request body with a single account number, which Gson writes under the key accountNo.
 */
package com.calnono.one.pl.data.remote.blik.phonetransferregisterv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PspAliasesRegisterRequestDto(
    @SerializedName("accountNo")
    val accountNo: String
)
