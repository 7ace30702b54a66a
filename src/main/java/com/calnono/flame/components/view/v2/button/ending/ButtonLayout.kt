/*
 * Defines the two size presets a button can use, each fixing minimum height and width, icon-only
 * size and padding, plus whether it stretches to full width. A companion factory turns an integer
 * layout code into one preset.
 */
package com.calnono.flame.components.view.v2.button.ending

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * minHeight and fullWidth are private here, so outside code reads full width only through
 * isFullWidth().
 */
sealed class ButtonLayout(private val minHeight: Dp, val minWidth: Dp, val iconOnlySize: Dp, private val fullWidth: Boolean,
     val verticalPadding: Dp, val horizontalPadding: Dp) {

    abstract fun isFullWidth(): Boolean

    data class Small(
        private val fullWidth: Boolean = false
    ) : ButtonLayout(32.dp, 112.dp, 24.dp, fullWidth, 4.dp, 12.dp) {
        override fun isFullWidth() = fullWidth
    }

    data class Large(
        private val fullWidth: Boolean = false
    ) : ButtonLayout(48.dp, 136.dp, 60.dp, fullWidth, 12.dp, 20.dp) {
        override fun isFullWidth() = fullWidth
    }

    companion object {
        // 0 selects the large layout, any other value the small one
        fun create(type: Int, fullWidth: Boolean = false): ButtonLayout {
            return when (type) {
                0 -> Large(fullWidth)
                else -> Small(fullWidth)
            }
        }
    }
}
