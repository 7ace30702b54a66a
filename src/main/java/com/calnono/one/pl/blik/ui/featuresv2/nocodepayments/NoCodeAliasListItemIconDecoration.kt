package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme
import com.calnono.flame.components.theme.config.FlameConfigState

/**
 * Colors used to decorate the icon of a no-code alias list item.
 */
data class NoCodeAliasListItemIconDecoration(
    val backgroundColor: Color = FlameConfigState.getConfig().colors.surface,
    val borderColor: (ButtonColorScheme) -> Color = { colorScheme ->
        colorScheme.surface
    },
    val iconColor: Color? = null
)
