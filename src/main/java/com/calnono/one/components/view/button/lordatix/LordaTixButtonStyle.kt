/*
 * Maps a style type to one of two fixed color pairs, read from the Flame config when each style
 * object is first accessed.
 */
package com.calnono.one.components.view.button.lordatix

import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.theme.config.FlameConfigState

sealed class LordaTixButtonStyle private constructor(
    val backgroundColor: Color,
    val contentColor: Color
) {
    companion object {
        /**
         * Only 0 selects Primary; every other value, negatives included, gives Secondary.
         */
        fun forType(type: Int): LordaTixButtonStyle = when(type) {
            0 -> Primary
            else -> Secondary
        }
    }

    data object Primary : LordaTixButtonStyle(
        backgroundColor = FlameConfigState.config.colors.primaryBackground,
        contentColor = FlameConfigState.config.colors.primaryContent
    )

    data object Secondary : LordaTixButtonStyle(
        backgroundColor = FlameConfigState.config.colors.secondaryBackground,
        contentColor = FlameConfigState.config.colors.secondaryContent
    )
}
