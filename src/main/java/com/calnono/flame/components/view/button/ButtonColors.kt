/*
 * Models the color choices a button can take, as a closed set of variants that code handling them
 * can match exhaustively. Two fixed objects carry no data, Custom carries three explicit colors,
 * and the SchemeColors variants carry functions that pick their colors from a ButtonColorScheme
 * supplied later.
 */
package com.calnono.flame.components.view.button

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

sealed interface ButtonColors {
    object DefaultButtonColors : ButtonColors
    object TransparentButtonColors : ButtonColors
    data class Custom(
        val bg: Color,
        val disabled: Color,
        val pressed: Color
    ) : ButtonColors

    /**
     * Each field is a selector rather than a color, so the real value is resolved only when a
     * ButtonColorScheme is passed in. The subclasses differ only in which scheme fields they pick.
     */
    sealed class SchemeColors(
        val bgColor: (colorScheme: ButtonColorScheme) -> Color,
        val pressedBgColor: (colorScheme: ButtonColorScheme) -> Color,
        val contentColor: (colorScheme: ButtonColorScheme) -> Color,
        val pressedContentColor: (colorScheme: ButtonColorScheme) -> Color
    ) : ButtonColors

    object PrimaryColors : SchemeColors(
        bgColor = { colorScheme -> colorScheme.primary },
        pressedBgColor = { colorScheme -> colorScheme.primary },
        contentColor = { colorScheme -> colorScheme.onPrimary },
        pressedContentColor = { colorScheme -> colorScheme.onPrimary }
    )

    /**
     * Only the background changes on press, from secondary to secondaryPressed, while the content
     * stays primary.
     */
    object SecondaryColors : SchemeColors(
        bgColor = { colorScheme -> colorScheme.secondary },
        pressedBgColor = { colorScheme -> colorScheme.secondaryPressed },
        contentColor = { colorScheme -> colorScheme.primary },
        pressedContentColor = { colorScheme -> colorScheme.primary }
    )

    /**
     * Inverts Secondary: the background stays primary, and the content goes from secondary to
     * secondaryPressed on press.
     */
    object TertiaryColors : SchemeColors(
        bgColor = { colorScheme -> colorScheme.primary },
        pressedBgColor = { colorScheme -> colorScheme.primary },
        contentColor = { colorScheme -> colorScheme.secondary },
        pressedContentColor = { colorScheme -> colorScheme.secondaryPressed }
    )
}
