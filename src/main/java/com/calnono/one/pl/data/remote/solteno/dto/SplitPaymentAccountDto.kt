/*
 * Pairs an account number with its account type, both kept as plain strings.
 */
package com.calnono.one.pl.data.remote.solteno.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SplitPaymentAccountDto(
    @c_2("number") val number: String,
    @c_2("type") val type: String,
)
