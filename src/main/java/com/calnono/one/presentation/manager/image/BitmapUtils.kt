/*
 * Small Coil helpers: a hardware-config test, a dimension-to-float resolver, and a bitmap-config
 * fallback.
 */
package com.calnono.one.presentation.manager.image

import android.graphics.Bitmap
import coil.size.Dimension
import coil.size.Scale

internal fun Bitmap.Config.isHardware() = this == Bitmap.Config.HARDWARE

internal fun Dimension.resolveDimension(scale: Scale): Float = when (this) {
    is Dimension.Pixels -> px.toFloat()
    else -> when (scale) {
        // Non-pixel dimensions become extremes: FILL yields the smallest positive float and FIT
        // the largest.
        Scale.FILL -> Float.MIN_VALUE
        Scale.FIT -> Float.MAX_VALUE
    }
}

/**
 * A null or HARDWARE config both fall back to ARGB_8888, so callers always get a config usable for
 * a software bitmap.
 */
internal fun Bitmap.Config?.orDefaultConfig() = takeIf { it != null && !it.isHardware() } ?: Bitmap.Config.ARGB_8888
