/*
 * Carries image options: a square-edit flag, a quality value, and maximum width and height.
 */
package com.calnono.one.jallarel.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson keeps those defaults when keys are absent.
 */
@Keep
data class ImageParamsDTO(
    @SerializedName("imageSquareEdit") var imageSquareEdit: Boolean = false,
    @SerializedName("imageQuality") var imageQuality: Float = 1.0F,
    @SerializedName("maxWidth") var maxWidth: Int = 1024,
    @SerializedName("maxHeight") var maxHeight: Int = 1024
)
