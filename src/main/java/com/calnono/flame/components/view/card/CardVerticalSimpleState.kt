/*
 * Lists the two simple vertical card states, each pairing a numeric value with a function that
 * picks that state's background color from a color scheme.
 */
package com.calnono.flame.components.view.card

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme as FlameColors

enum class CardVerticalSimpleState(
    val value: Int,
    val backgroundColor: (FlameColors) -> Color
) {
    DEFAULT(0, { it.defaultCardBackground() }),
    INACTIVE(1, { it.inactiveCardBackground() })
    ;

    companion object {
        // States keyed by their numeric value
        private val map = entries.associateBy { it.value }
    }
}
