/*
 * Reports, for Gson, whether tapjacking is blocked and which apps could tapjack, and that app list
 * may be null.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TapjackingDetectedDTO(
    @SerializedName("isTapjackingBlocked")
    val isTapjackingBlocked: Boolean,
    @SerializedName("tapjackingCapableApps")
    val tapjackingCapableApps: List<String>?
)
