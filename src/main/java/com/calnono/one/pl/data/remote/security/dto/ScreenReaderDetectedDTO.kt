/*
 * Reports screen reader findings for Gson: a flag for a disallowed reader being enabled, plus
 * three optional lists of reader names.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScreenReaderDetectedDTO(
    @SerializedName("isNotAllowedScreenReaderEnabled")
    val isNotAllowedScreenReaderEnabled : Boolean,
    @SerializedName("notAllowedScreenReaders")
    val notAllowedScreenReaders : List<String>?,
    @SerializedName("enabledScreenReaders")
    val enabledScreenReaders : List<String>?,
    @SerializedName("installedScreenReaders")
    val installedScreenReaders : List<String>?
)
