/*
 * Holds one field's layout, focus and keyboard state; shouldAnimateScroll is true only when
 * coordinates exist, the field is focused and the keyboard is OPEN.
 */
package com.calnono.one.sendmoneyone.ui.extension

import androidx.compose.ui.layout.LayoutCoordinates

data class AnimateScrollOnKeyboardModel(
    val layoutCoordinates: LayoutCoordinates? = null,
    private val focused: Boolean = false,
    private val isKeyboardOpen: KeyboardState = KeyboardState.CLOSED
) {
    fun shouldAnimateScroll(): Boolean {
        return layoutCoordinates != null && isKeyboardOpen == KeyboardState.OPEN && focused
    }
}
