/*
 * Tests the bottom sheet shown without connectivity: refreshing it emits events that either close
 * the sheet or collapse and re-expand it.
 */
package com.calnono.one.pl.ui.connectivity

import android.os.Looper
import app.featureflags2.FeatureFlag
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.connectivity.usecase.CheckConnectivityUseCase
import com.calnono.one.pl.ui.connectivity.ConnectivityUnavailableBottomSheetViewModel.BottomSheetEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectivityUnavailableBottomSheetViewModelTest {

    /**
     * Builds a fresh view model whose fake flag answers isEnabled with connected and throws on any
     * other call. It then refreshes once and returns the events in emission order.
     */
    private fun eventsWhen(connected: Boolean): List<BottomSheetEvent> {
        val flag = fake<FeatureFlag> { n, _ ->
            check(n == "isEnabled") { n }; connected
        }
        val viewModel = ConnectivityUnavailableBottomSheetViewModel(
            NoErrorExpected,
            CheckConnectivityUseCase(flag, UnconfinedIoDispatchers)
        )
        val events = mutableListOf<BottomSheetEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.refreshConnectivity()
        // Idling the main looper lets the collector launched in MainScope receive every event
        // before the list is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `restored connection closes the sheet, none keeps it open`() {
        // A restored connection gives two events, ConnectivityRestored before CloseBottomSheet.
        assertEquals(listOf(BottomSheetEvent.ConnectivityRestored, BottomSheetEvent.CloseBottomSheet), eventsWhen(true))
        // No connection gives only CollapseAndExpandBottomSheet.
        assertEquals(listOf(BottomSheetEvent.CollapseAndExpandBottomSheet), eventsWhen(false))
    }
}
