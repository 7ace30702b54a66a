package app.footer

import accessibility.color
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.text.FlameComposeTextStyle
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

/**
 * Default values used by [FooterOperative]
 */
object FooterOperativeDefaults {

    /**
     * Default theme used when no theme is specified.
     */
    val defaultTheme: FlameTheme = FlameConfigState.getConfig()

    /**
     * Returns the content color of the given [theme].
     */
    fun getContentColor(theme: FlameTheme) = theme.color.contentColor

    /**
     * Returns the secondary color of the given [theme].
     */
    fun getSecondaryColor(theme: FlameTheme) = theme.color.secondaryColor

    /**
     * Default color used for the icon of the item based on the given [theme]
     */
    fun getIconColor(theme: FlameTheme) = theme.color.iconColor

    /**
     * Default text style used for the body text of the item based on the given [theme]
     */
    @Composable
    fun getItemTextStyle(
        fontScaling: Boolean,
        theme: FlameTheme,
    ): TextStyle = FlameComposeTextStyle.bodyMediumRegular(fontScaling).color(theme.color.iconColor)

    /**
     * Default text style used for titles
     */
    @Composable
    fun getTitleTextStyle(
        fontScaling: Boolean,
        theme: FlameTheme,
    ): TextStyle = FlameComposeTextStyle.h4Bold(fontScaling).color(theme.color.iconColor)

    /**
     * Default size definition used for the icon of the item
     */
    val iconSize: Dp = 24.dp

    /**
     * Default size definition used for the label of the item
     */
    val labelSize: Dp = 24.dp
}
