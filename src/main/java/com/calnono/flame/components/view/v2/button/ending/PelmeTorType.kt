/*
 * Defines a closed set of button styles, each turning a ButtonColorScheme into colors for the
 * normal, pressed and disabled states. Callers pick a style, directly or by id through fromId,
 * then apply its functions to the scheme in use.
 */
package com.calnono.flame.components.view.v2.button.ending

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

/**
 * Each field is a function rather than a color, so the color is read from whichever scheme is
 * passed in.
 */
sealed class PelmeTorType(
    val backgroundColor: (ButtonColorScheme) -> Color,
    val pressedBackgroundColor: (ButtonColorScheme) -> Color,
    val contentColor: (ButtonColorScheme) -> Color,
    val pressedContentColor: (ButtonColorScheme) -> Color,
    val disabledBackgroundColor: (ButtonColorScheme) -> Color,
    val disabledContentColor: (ButtonColorScheme) -> Color,
) {
    /**
     * Pressed content reuses primaryContent, so a press changes only the background.
     */
    data object Primary :
        PelmeTorType(
            ButtonColorScheme::primaryBackground,
            ButtonColorScheme::primaryPressedBackground,
            ButtonColorScheme::primaryContent,
            ButtonColorScheme::primaryContent,
            ButtonColorScheme::disabledBackground,
            ButtonColorScheme::disabledContent,
        )

    data object Secondary :
        PelmeTorType(
            ButtonColorScheme::secondaryBackground,
            ButtonColorScheme::secondaryPressedBackground,
            ButtonColorScheme::secondaryContent,
            ButtonColorScheme::secondaryContent,
            ButtonColorScheme::disabledBackground,
            ButtonColorScheme::disabledContent,
        )

    /**
     * The disabled background is tertiaryBackground, not disabledBackground.
     */
    data object Tertiary :
        PelmeTorType(
            ButtonColorScheme::tertiaryBackground,
            ButtonColorScheme::tertiaryPressedBackground,
            ButtonColorScheme::tertiaryContent,
            ButtonColorScheme::tertiaryContent,
            ButtonColorScheme::tertiaryBackground,
            ButtonColorScheme::disabledContent,
        )

    companion object Factory {
        /**
         * Only ids 0, 1 and 2 map to styles; any other id, such as 3 or -1, throws
         * IllegalStateException through error.
         */
        fun fromId(id: Int): PelmeTorType = when(id) {
            0 -> Primary
            1 -> Secondary
            2 -> Tertiary
            else -> error("Unknown type id for PelmeTorType")
        }
    }
}
