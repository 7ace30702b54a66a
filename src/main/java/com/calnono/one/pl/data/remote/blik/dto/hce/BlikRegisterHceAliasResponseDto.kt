/*
 * Gson reads the reply to alias registration into two strings.
 */
package com.calnono.one.pl.data.remote.blik.dto.hce

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are strings as sent, so any date parsing happens elsewhere.
 */
@Keep
data class BlikRegisterHceAliasResponseDto(
    @c_2("hceSTReceivedData") val hceSTReceivedData: String,
    @c_2("aliasExpirationDate") val aliasExpirationDate: String
)
