/*
 * Contact medium of a channel; each constant stores the same one-letter code that Gson uses as its
 * serialized name.
 */
package com.calnono.one.pl.data.remote.helpcenter.zensabex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class MediumTypeDto(val medium: String) {
    @SerializedName("A")
    AUDIO("A"),
    @SerializedName("C")
    CHAT("C"),
    @SerializedName("V")
    VIDEO("V")
}
