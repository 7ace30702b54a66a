/*
 * Checks that ProductHomeDiscreetModeDelegate.DefaultViewModel takes discreet mode from the stored
 * global position preferences. load builds a fresh view model over a fake alert manager whose
 * getGlobalPositionPreferences returns preferences with the given flag. It calls loadDiscreetMode
 * with a counting callback, idles the main looper so launched work finishes, and returns the view
 * model with the callback count.
 */
package com.calnono.one.storage.product

import android.os.Looper
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate.DiscreetModeState
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import globalposition.alerts.GlobalPositionPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductHomeDiscreetModeDelegateTest {

    private fun load(discreet: Boolean): Pair<ProductHomeDiscreetModeDelegate.DefaultViewModel, Int> {
        val prefs = GlobalPositionPreferences("me", null, null, emptyMap(), emptyMap(), null, discreet)
        // Any call on the fake other than getGlobalPositionPreferences fails check.
        val viewModel = ProductHomeDiscreetModeDelegate.DefaultViewModel(
            GetGlobalUserPrefsFlowUseCase(fake<GlobalPositionAlertManager> { n, _ -> check(n == "getGlobalPositionPreferences"); prefs }, UnconfinedDispatchers),
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())),
        )
        var loaded = 0
        viewModel.loadDiscreetMode({ loaded++ }, true)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to loaded
    }

    @Test
    fun discreetModeFollowsTheStoredPreference() {
        val (on, loaded) = load(discreet = true)
        assertEquals(true, on.isDiscreetModeEnabled())
        // The first state read after loading is expected to be EnabledState, not LoadingState.
        assertEquals(DiscreetModeState.EnabledState, runBlocking { on.state.first() })
        // The callback ran exactly once.
        assertEquals(1, loaded)
        val (off, _) = load(discreet = false)
        assertEquals(false, off.isDiscreetModeEnabled())
        // The callback count is not checked for the off case.
        assertEquals(DiscreetModeState.DisabledState, runBlocking { off.state.first() })
    }
}
