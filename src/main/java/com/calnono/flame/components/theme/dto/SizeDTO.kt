/*
 * Bundles the size token groups; @SerializedName maps the hyphenated JSON key "line-height", which
 * is not a legal Kotlin name.
 */
package com.calnono.flame.components.theme.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SizeDTO(
    val font: Font,
    @SerializedName("line-height")
    val lineHeight: LineHeight,
    val border: Border,
    val spacing: SpacingDTO
)
