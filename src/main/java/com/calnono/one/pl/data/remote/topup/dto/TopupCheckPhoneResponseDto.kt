/*
 * Gson-mapped reply to a phone check: a non-null reloadPossible flag plus a result string.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TopupCheckPhoneResponseDto(
    @c_2("reloadPossible") val reloadPossible: Boolean,
    @c_2("result") val result: String,
)
