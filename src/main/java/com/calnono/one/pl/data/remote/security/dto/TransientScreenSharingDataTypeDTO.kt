/*
 * Nested in ScreenSharingDetectedDTO as transientData, it holds flags for a display being added or
 * removed.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransientScreenSharingDataTypeDTO(
    @SerializedName("displayAdded")
    val displayAdded : Boolean,
    @SerializedName("displayRemoved")
    val displayRemoved : Boolean
)
