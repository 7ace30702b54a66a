/*
 * Holds six corner-radius sizes and two border-width sizes as plain floats read from theme data.
 * toFlameBorder wraps the six radii, in order, as Dp values in a BorderRadius; the width fields
 * are not part of that result.
 */
package com.calnono.flame.components.theme.dto

import androidx.compose.ui.unit.Dp as h_2
import androidx.annotation.Keep
import app.ui.radius.BorderRadius

@Keep
data class Border(
    val sizeBorderRadius01: Float,
    val sizeBorderRadius02: Float,
    val sizeBorderRadius03: Float,
    val sizeBorderRadius04: Float,
    val sizeBorderRadius05: Float,
    val sizeBorderRadius06: Float,
    val sizeBorderWidth01: Float,
    val sizeBorderWidth02: Float,
) {
    /**
     * Position matters: radius 01 becomes the first BorderRadius argument, and so on through 06.
     */
    fun toFlameBorder(): BorderRadius{
        return BorderRadius(
            h_2(sizeBorderRadius01),
            h_2(sizeBorderRadius02),
            h_2(sizeBorderRadius03),
            h_2(sizeBorderRadius04),
            h_2(sizeBorderRadius05),
            h_2(sizeBorderRadius06),
        )
    }
}
