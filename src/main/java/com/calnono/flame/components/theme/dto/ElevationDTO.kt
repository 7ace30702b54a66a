/*
 * Turns five named shadow levels from theme data into an Elevation. Each level is a list of
 * ElevationDataDTO entries. For every level, the first entry's offsets, blur and spread become Dp
 * values, and its color string is parsed with parseRgbaColor into an ElevationValue. The five
 * values and the caller's ButtonColorScheme are then passed to Elevation together.
 */
package com.calnono.flame.components.theme.dto

import androidx.compose.ui.unit.Dp as h_2
import androidx.annotation.Keep
import accessibility.parseRgbaColor
import ui.elevation.Elevation
import ui.elevation.ElevationValue
import theme.ButtonColorScheme

@Keep
data class ElevationDTO(
    val elevation00: List<ElevationDataDTO>,
    val elevation01: List<ElevationDataDTO>,
    val elevation02: List<ElevationDataDTO>,
    val elevation03: List<ElevationDataDTO>,
    val elevation20: List<ElevationDataDTO>
) {
    /**
     * flameColor is not used to build the shadows. It is handed straight through to Elevation.
     */
    fun toFlameElevation(flameColor: ButtonColorScheme): Elevation {
        // Only index 0 is read. An empty list throws IndexOutOfBoundsException, and any entries
        // after the first have no effect. For example, a two-shadow level yields just its first
        // shadow.
        val elevation00 = elevation00[0].let {
            ElevationValue(
                h_2(it.offsetX),
                h_2(it.offsetY),
                h_2(it.blurRadius),
                h_2(it.spreadRadius),
                it.color.parseRgbaColor(),
            )
        }

        val elevation01 = elevation01[0].let {
            ElevationValue(
                h_2(it.offsetX),
                h_2(it.offsetY),
                h_2(it.blurRadius),
                h_2(it.spreadRadius),
                it.color.parseRgbaColor(),
            )
        }

        val elevation02 = elevation02[0].let {
            ElevationValue(
                h_2(it.offsetX),
                h_2(it.offsetY),
                h_2(it.blurRadius),
                h_2(it.spreadRadius),
                it.color.parseRgbaColor(),
            )
        }

        val elevation03 = elevation03[0].let {
            ElevationValue(
                h_2(it.offsetX),
                h_2(it.offsetY),
                h_2(it.blurRadius),
                h_2(it.spreadRadius),
                it.color.parseRgbaColor(),
            )
        }

        val elevation20 = elevation20[0].let {
            ElevationValue(
                h_2(it.offsetX),
                h_2(it.offsetY),
                h_2(it.blurRadius),
                h_2(it.spreadRadius),
                it.color.parseRgbaColor(),
            )
        }

        // The arguments follow the level order 00, 01, 02, 03, 20, so a swap would silently assign
        // shadows to the wrong levels.
        return Elevation(flameColor, elevation00, elevation01, elevation02, elevation03, elevation20)
    }

}
