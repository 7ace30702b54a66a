/*
 * Holds layout sizes and styling helpers for a "see all" card. Both helper functions derive their
 * values from a FlameTheme passed in, while defaultTheme offers the configured theme as a
 * fallback.
 */
package app.ui.card

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import accessibility.color
import accessibility.fontLineHeightUnit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as v0_2
import androidx.compose.ui.text.TextStyle
import app.theme.text.FlameComposeTextStyle
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

/**
 * The dp values are fixed, not derived from the theme.
 */
internal object SeeAllCardDefaultParams {
    val compactWidth = 148.dp
    val expandedWidth = 136.dp
    val iconPadding = 40.dp
    val iconSize = 40.dp
    /**
     * Read once, when this object is first used.
     */
    val defaultTheme = FlameConfigState.config

    /**
     * The theme's card background.
     */
    fun getContainerColor(theme: FlameTheme): v0_2 {
        val color = theme.color.defaultCardBackground()
        return color
    }

    @Composable
    fun getDefaultTextStyleValue(isCenteredText: Boolean, theme: FlameTheme): TextStyle {
        // The flag only controls centering; the style is always medium body bold.
        val style = FlameComposeTextStyle.bodyMediumBold(isCenteredText)
        val textColor = theme.color.defaultTextColor()
        // Applies the theme's default text color, then a fixed 16sp line height, on top of the
        // base style.
        val composeStyle = style.color(textColor).fontLineHeightUnit(16.sp)
        return composeStyle
    }
}
