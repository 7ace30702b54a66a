/*
 * Describes one shadow entry: inset flag, offsets, blur, spread and a color string.
 */
package com.calnono.flame.components.theme.dto

import androidx.annotation.Keep

@Keep
data class ElevationDataDTO(
    val inset: Boolean,
    val offsetX: Float,
    val offsetY: Float,
    val blurRadius: Float,
    val spreadRadius: Float,
    val color: String
)
