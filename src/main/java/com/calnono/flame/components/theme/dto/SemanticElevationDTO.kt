/*
 * Maps shadow tokens for three elevation levels from parsed JSON into DecisionShapes. Each level
 * arrives as a list of ElevationValueDTO. toElevation takes one entry per level, wraps its float
 * offsets and blur in Dp, and turns its color string into a color through parseRgbaColor.
 */
package com.calnono.flame.components.theme.dto

import androidx.compose.ui.unit.Dp
import accessibility.parseRgbaColor
import androidx.annotation.Keep
import app.ui.typography.DecisionShapes
import ui.elevation.ElevationValue

@Keep
 data class SemanticElevationDTO(
    val flat : List<ElevationValueDTO>,
    val raised : List<ElevationValueDTO>,
    val floating : List<ElevationValueDTO>
) {
    /**
     * One shadow layer as stored in JSON; its numbers are plain floats that toElevation reads as
     * dp.
     */
    @Keep
    data class ElevationValueDTO (
        val offsetX: Float,
        val offsetY: Float,
        val blurRadius: Float,
        val color: String
    )

    // Only the first value of each level is used; the spread is always zero.
    fun toElevation() = DecisionShapes(
        flat = flat[0].run {
            /**
             * flat[0] above throws IndexOutOfBoundsException if the JSON gives an empty list;
             * raised and floating behave the same way.
             */
            ElevationValue(
                x = Dp(offsetX),
                y = Dp(offsetY),
                blur = Dp(blurRadius),
                spread = Dp(0f),
                color = color.parseRgbaColor()
            )
        },
        raised = raised[0].run {
            ElevationValue(
                x = Dp(offsetX),
                y = Dp(offsetY),
                blur = Dp(blurRadius),
                spread = Dp(0f),
                color = color.parseRgbaColor()
            )
        },
        floating = floating[0].run {
            ElevationValue(
                x = Dp(offsetX),
                y = Dp(offsetY),
                blur = Dp(blurRadius),
                spread = Dp(0f),
                color = color.parseRgbaColor()
            )
        }
    )

}
