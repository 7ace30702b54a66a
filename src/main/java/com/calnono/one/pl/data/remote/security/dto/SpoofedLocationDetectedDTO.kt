/*
 * Lists, for Gson, the apps tied to a mock location finding, and this list may be null.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpoofedLocationDetectedDTO(
    @SerializedName("mockLocationApps")
    val mockLocationApps: List<String>?
)
