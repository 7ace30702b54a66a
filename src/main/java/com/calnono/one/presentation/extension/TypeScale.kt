/*
 * Float scale factors, from 1 for unscaled down to 0.5.
 */
package com.calnono.one.presentation.extension

enum class TypeScale (val scale: Float) {
    NO_SCALED(1F),
    HALF_SCALED(.5F),
    TWO_THIRDS_SCALED(.66F),
    THREE_QUARTERS_SCALED(.75F)
}
