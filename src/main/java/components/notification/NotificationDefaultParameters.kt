/*
 * Supplies notification defaults from the global Flame configuration: the theme, a square help
 * icon size, the corner radius and a body text style.
 */
package components.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

internal object NotificationDefaultParameters {
    /**
     * Read once when the object initialises; theme returns this same captured config on every
     * access.
     */
    private val defaultTheme = FlameConfigState.config

    val theme
        get() = defaultTheme

    val iconWidth = defaultTheme.spacing.sizeSpacing06

    val iconHeight = defaultTheme.spacing.sizeSpacing06

    val cornerRadius = defaultTheme.spacing.sizeSpacing02

    @Composable
    fun getTextStyle(theme: FlameTheme, isCenteredText: Boolean): TextStyle {
        return theme.decisionTypography.bodyMediumDefault.invoke(isCenteredText)
    }
}
