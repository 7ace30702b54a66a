/*
 * Gson model that wraps a single non-null iban string under the key iban.
 */
package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PhoneTransferAccountDto(
    @c_2("iban")
    val iban: String
)
