/*
 * Holds shared sizing and text styles for action links. It sets a 32 dp icon size, reads the theme
 * from the global config, and builds title and body view styles that both use the theme's default
 * text colour with font scaling on.
 */
package com.calnono.flame.components.view.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.text.TextStyleSource
import theme.FlameTheme
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle

object ActionLinkDefaults {
    val iconSize: Dp = 32.dp

    /**
     * This is read once, when the object is first initialised, so the styles below keep the
     * colours of that config.
     */
    val theme: FlameTheme = FlameConfigState.config

    private val titleStyle =
        TextStyleSource.ViewStyle(
            style = FlameViewAttrsTextStyle.H5_BOLD,
            textColor = theme.color.defaultText,
            fontScaling = true,
        )

    private val bodyStyle =
        TextStyleSource.ViewStyle(
            style = FlameViewAttrsTextStyle.BODY_MEDIUM_REGULAR,
            textColor = theme.color.defaultText,
            fontScaling = true,
        )
}
