/*
 * Carries a URL and a showWarning flag, both mapped from JSON.
 */
package com.calnono.one.jallarel.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both fields have defaults, which Gson keeps when keys are absent.
 */
@Keep
data class OpenExternalUrlParamsDTO(
    @SerializedName("url") val url: String = "",
    @SerializedName("showWarning") val showWarning: Boolean = false
)
