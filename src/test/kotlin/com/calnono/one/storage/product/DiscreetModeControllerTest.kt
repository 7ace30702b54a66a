package com.calnono.one.storage.product

import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate.DiscreetModeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The product homes' discreet mode (hidden amounts) as the bound DefaultDiscreetModeController keeps it: off at start;
 * an enabled or disabled state from the user preferences is stored first and then handed to the screen's action,
 * which therefore reads the new value; the loading state neither stores nor calls the action.
 */
class DiscreetModeControllerTest {

    @Test
    fun theLoadedStateIsStoredBeforeTheScreenActs() {
        val controller: DiscreetModeController = DiscreetModeController.DefaultDiscreetModeController()
        assertFalse(controller.isDiscreetModeEnabled())

        val seen = mutableListOf<Pair<Boolean, Boolean>>()
        controller.dispatch(DiscreetModeState.EnabledState) { seen += it to controller.isDiscreetModeEnabled() }
        assertTrue(controller.isDiscreetModeEnabled())
        controller.dispatch(DiscreetModeState.DisabledState) { seen += it to controller.isDiscreetModeEnabled() }

        assertEquals(listOf(true to true, false to false), seen)
        assertFalse(controller.isDiscreetModeEnabled())
    }

    @Test
    fun loadingChangesNothing() {
        val controller: DiscreetModeController = DiscreetModeController.DefaultDiscreetModeController()
        controller.setDiscreetModeEnabled(true)
        var called = false

        controller.dispatch(DiscreetModeState.LoadingState) { called = true }

        assertFalse(called)
        assertTrue(controller.isDiscreetModeEnabled())
    }
}
