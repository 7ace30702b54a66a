/*
 * Gson maps the JSON keys dstAccNo and isDstAccInternal onto the shorter properties number and
 * isInternal.
 */
package com.calnono.one.pl.data.remote.blik.phonetransferv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DestinationAccountDto(
    @SerializedName("dstAccNo")
    val number: String,
    @SerializedName("isDstAccInternal")
    val isInternal: Boolean,
)
