/*
 * Wires ValidationController to two recording lambdas and checks that one validation state change
 * sets both the button's enabled flag and the hint visibility to the same value, each exactly
 * once.
 */
package app.ui.fillers

import app.validation3.Enableable
import eu.pelravex.vas.validation2.ValidationState
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidationControllerTest {

    /**
     * Each list records every call in order, so a one-element list also proves exactly one call.
     */
    private val enabled = mutableListOf<Boolean>()
    private val hints = mutableListOf<Boolean>()
    private val controller = ValidationController(
        Enableable { enabled += it },
        HintVisibilityListener { hints += it }
    )

    @Test
    fun invalidStateDisablesTheButtonAndHidesTheHint() {
        controller.onValidationStateChanged(ValidationState.INVALID)

        assertEquals(listOf(false), enabled)
        assertEquals(listOf(false), hints)
    }

    @Test
    fun validStateEnablesTheButtonAndShowsTheHint() {
        controller.onValidationStateChanged(ValidationState.VALID)

        assertEquals(listOf(true), enabled)
        assertEquals(listOf(true), hints)
    }
}
