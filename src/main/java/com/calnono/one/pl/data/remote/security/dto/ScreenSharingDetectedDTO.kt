/*
 * Reports a screen sharing check for Gson: whether the screen is shared, the number of displays,
 * two flags, and a nested record of displays added or removed.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScreenSharingDetectedDTO(
    @SerializedName("isScreenShared")
    val isScreenShared : Boolean,
    @SerializedName("numberOfDisplays")
    val numberOfDisplays : Int,
    @SerializedName("transientData")
    val transientData : TransientScreenSharingDataTypeDTO,
    @SerializedName("isProblematic")
    val isProblematic : Boolean,
    @SerializedName("isTransientChange")
    val isTransientChange : Boolean
)
