/*
 * Gson model for paging links; the underscore-prefixed JSON keys map to first, last, next and
 * prev, each null when absent.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinksOmniDTO(
    @SerializedName("_first")
    val first: LinkOmniDTO?,
    @SerializedName("_last")
    val last: LinkOmniDTO?,
    @SerializedName("_next")
    val next: LinkOmniDTO?,
    @SerializedName("_prev")
    val prev: LinkOmniDTO?
)
