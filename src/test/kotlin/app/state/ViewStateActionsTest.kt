/*
 * Applies three shared ViewState actions one after another and checks that each set only its own
 * field (visibility, editability or mode), while deletable keeps its false value.
 */
package app.state

import eu.pelravex.vas.order2.QuantityViewFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ViewStateActionsTest {

    @Test
    fun theSharedActionsChangeOnlyTheirOwnFlag() {
        val state = ViewState()

        SetVisibleAction.HIDDEN.execute(state)
        SetEditableAction.ENABLED.execute(state)
        SetModeAction.EDIT_TEXT_ACTION.execute(state)

        assertFalse(state.isVisible)
        assertTrue(state.isEditable)
        assertEquals(QuantityViewFactory.Mode.EDIT_TEXT, state.mode)
        assertFalse(state.isDeletable)
    }
}
