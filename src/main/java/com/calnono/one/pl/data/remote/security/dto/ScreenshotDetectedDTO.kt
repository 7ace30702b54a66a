/*
 * Records, for Gson, the activity class name tied to a detected screenshot.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScreenshotDetectedDTO(
    @SerializedName("activityClassName")
    val activityClassName: String
)
