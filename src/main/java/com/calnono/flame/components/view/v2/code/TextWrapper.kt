package com.calnono.flame.components.view.v2.code

/**
 * Keyboard input handed to an authentication input: the characters typed ([Text]). While the
 * input is focused they are appended to its current value.
 */
sealed interface TextWrapper {
    data class Text(val text: String) : TextWrapper
}
