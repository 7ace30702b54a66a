/*
 * Gson model of one phone prefix entry, with each property read from the JSON key named in its
 * annotation.
 */
package com.calnono.one.pl.data.feature.phoneprefix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhoneNumberPrefixDTO(
    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("prefix")
    val prefix: String,

    @SerializedName("minNumberLength")
    val minNumberLength: Int,

    @SerializedName("maxNumberLength")
    val maxNumberLength: Int,

    @SerializedName("icon")
    val icon: String
)
