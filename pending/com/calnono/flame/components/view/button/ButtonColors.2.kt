package com.calnono.flame.components.view.button

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

/**
 * Colors are functions of the scheme, so one object works for any ButtonColorScheme passed in.
 */
sealed class ButtonColors(
    val bgColor: (colorScheme: ButtonColorScheme) -> Color,
    val pressedBgColor: (colorScheme: ButtonColorScheme) -> Color,
    val contentColor: (colorScheme: ButtonColorScheme) -> Color,
    val pressedContentColor: (colorScheme: ButtonColorScheme) -> Color
) {

    /**
     * Pressed colors match idle ones, so pressing changes nothing.
     */
    object PrimaryColors : ButtonColors(
        bgColor = { colorScheme -> colorScheme.primary },
        pressedBgColor = { colorScheme -> colorScheme.primary },
        contentColor = { colorScheme -> colorScheme.onPrimary },
        pressedContentColor = { colorScheme -> colorScheme.onPrimary }
    )

    /**
     * Pressing changes only the background.
     */
    object SecondaryColors : ButtonColors(
        bgColor = { colorScheme -> colorScheme.secondary },
        pressedBgColor = { colorScheme -> colorScheme.secondaryPressed },
        contentColor = { colorScheme -> colorScheme.primary },
        pressedContentColor = { colorScheme -> colorScheme.primary }
    )

    /**
     * Pressing changes only the content color.
     */
    object TertiaryColors : ButtonColors(
        bgColor = { colorScheme -> colorScheme.primary },
        pressedBgColor = { colorScheme -> colorScheme.primary },
        contentColor = { colorScheme -> colorScheme.secondary },
        pressedContentColor = { colorScheme -> colorScheme.secondaryPressed }
    )
}
