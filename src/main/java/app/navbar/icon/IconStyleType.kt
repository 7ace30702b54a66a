/*
 * Pairs each icon style with a function that picks an icon color from a ButtonColorScheme and a
 * composable function that builds a label TextStyle. Every variant starts from avatarSmall(false)
 * and differs only in the colors it applies.
 */
package app.navbar.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import accessibility.color
import theme.ButtonColorScheme
import app.ui.typography.SemanticTextStyle

sealed class IconStyleType(
    val iconColor: (colorScheme: ButtonColorScheme) -> Color,
    val textStyle: @Composable (SemanticTextStyle, ButtonColorScheme) -> TextStyle,
) {
    data object White : IconStyleType(
        iconColor = { colorScheme -> colorScheme.white },
        textStyle = { textStyle, colorScheme ->
            textStyle.avatarSmall(false)
                .color(colorScheme.white)
        },
    )

    data object Red : IconStyleType(
        iconColor = { colorScheme -> colorScheme.redIcon },
        textStyle = { textStyle, colorScheme ->
            textStyle.avatarSmall(false)
                .color(colorScheme.redText)
        },
    )

    /**
     * With defaultTextColor left true, the label still uses redText while the icon uses color, so
     * only passing false makes both follow color(colorScheme).
     */
    data class Custom(
        val color: (colorScheme: ButtonColorScheme) -> Color,
        val defaultTextColor: Boolean = true,
    ) : IconStyleType(
        iconColor = color,
        textStyle = { textStyle, colorScheme ->
            textStyle.avatarSmall(false)
                .color(if (defaultTextColor) colorScheme.redText else color(colorScheme))
        },
    )
}
