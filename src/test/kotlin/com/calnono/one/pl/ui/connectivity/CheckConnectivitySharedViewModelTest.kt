/*
 * Tests that a connectivity check emits one event telling the screen either to show the
 * no-connectivity info or to go on. The network state comes from a fake feature flag whose
 * isEnabled answer is the online value; any other call throws.
 */
package com.calnono.one.pl.ui.connectivity

import android.os.Looper
import app.featureflags2.FeatureFlag
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.connectivity.usecase.CheckConnectivityUseCase
import com.calnono.one.pl.ui.connectivity.CheckConnectivitySharedViewModel.ConnectivityEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckConnectivitySharedViewModelTest {

    @Test
    fun `without a network the no-connectivity info is shown, with one the screen goes on`() {
        // Runs offline first, then online, with a fresh view model each time, and concatenates the
        // events. The expected list follows that same order.
        val events = listOf(false, true).flatMap { online ->
            val network = fake<FeatureFlag> { n, _ -> if (n == "isEnabled") online else error(n) }
            val viewModel = CheckConnectivitySharedViewModel(NoErrorExpected, CheckConnectivityUseCase(network, UnconfinedIoDispatchers))
            val seen = mutableListOf<ConnectivityEvent>()
            viewModel.events.onEach { seen += it }.launchIn(MainScope())
            viewModel.checkConnectivity()
            shadowOf(Looper.getMainLooper()).idle()
            seen
        }
        // One event per run: ShowNoConnectivityInfo when offline and ConnectivityAvailable when
        // online.
        assertEquals(listOf(ConnectivityEvent.ShowNoConnectivityInfo, ConnectivityEvent.ConnectivityAvailable), events)
    }
}
