/*
 * Holds shared defaults for RadioGroup: a padding value, and a composable that draws a thin
 * divider line whose inset and colour come from the theme configuration.
 */
package com.calnono.flame.components.view.selectable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState

/**
 * Opções por padrão para [RadioGroup]
 *
 * @property padding O espaçamento padrão
 */
object RadioGroupDefaults {
    /**
     * This is evaluated once, when the object is first initialized, so later changes to the
     * configuration's spacing do not reach it.
     */
    val padding: Dp = FlameConfigState.config.spacing.padding

    private val separatorType = SeparatorType.UNDERLINED

    @Composable
    fun LineSeparator() {
        Box {
            // Padding comes before fillMaxWidth, so the 1dp line is inset on both sides. Clipping
            // before the background rounds its ends. The configuration is read again on each
            // composition.
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .padding(horizontal = FlameConfigState.config.spacing.padding)
                    .fillMaxWidth()
                    .clip(CircleShape)
                    .background(FlameConfigState.config.color.divider)
            )
        }
    }
}
