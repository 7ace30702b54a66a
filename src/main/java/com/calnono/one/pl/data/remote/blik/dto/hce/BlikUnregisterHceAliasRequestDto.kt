/*
 * Gson serializes this into a request body naming an alias by type and value.
 */
package com.calnono.one.pl.data.remote.blik.dto.hce

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BlikUnregisterHceAliasRequestDto(
    @c_2("aliasValueType") val aliasValueType: String,
    @c_2("alias") val alias: String
)
