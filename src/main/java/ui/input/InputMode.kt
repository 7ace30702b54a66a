package ui.input

import annotations.TypeMarker

/**
 * Defines the interaction mode of the application: touch or keyboard.
 */
@TypeMarker
@JvmInline
value class InputMode(val value: Int) {

    companion object {
        /**
         * Touch input mode.
         */
        val touch: InputMode = InputMode(1)

        /**
         * Keyboard input mode.
         */
        val keyboard: InputMode = InputMode(2)
    }

    /**
     * Values other than 1 and 2 print as "Error"; matching compares the wrapped Int.
     */
    override fun toString(): String =
        when (this) {
            touch -> "Touch"
            keyboard -> "Keyboard"
            else -> "Error"
        }
}
