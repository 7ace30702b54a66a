/*
 * Checks that the input mode state reports touch as 1 at first, and keyboard as 2 once it has been
 * set.
 */
package ui.input

import org.junit.Assert.assertEquals
import org.junit.Test

class InputModeStateTest {

    @Test
    fun reportsTheInitialModeThenTheModeSet() {
        val state = InputModeState(InputMode.touch) { true }
        assertEquals(1, state.getInputMode)

        state.setInputMode(InputMode.keyboard)
        assertEquals(2, state.getInputMode)
    }
}
