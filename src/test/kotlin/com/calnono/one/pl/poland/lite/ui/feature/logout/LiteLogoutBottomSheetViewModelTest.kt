/*
 * Runs the logout sheet's countdown in real time and records each distinct counter value shown
 * until a logout event arrives. It expects the count 5 to 0 followed by exactly one PerformLogout.
 */
package com.calnono.one.pl.poland.lite.ui.feature.logout

import android.os.Looper
import com.calnono.one.pl.poland.lite.ui.feature.logout.LiteLogoutBottomSheetViewModel.Event
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiteLogoutBottomSheetViewModelTest {

    @Test
    fun `the sheet counts five seconds down and then logs out`() {
        val viewModel = LiteLogoutBottomSheetViewModel()
        val events = mutableListOf<Event>()
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
        // Starts with the initial counter, so the first recorded value is the one shown before any
        // tick.
        val counts = mutableListOf(viewModel.state.value.counter)

        // A seven-second cap ends the loop if no event ever arrives; the five-second countdown
        // fits inside it.
        val end = System.currentTimeMillis() + 7_000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            // Idling runs the main-looper work that is due, and the 20 ms sleep lets real time
            // pass between polls. Only a value that differs from the last recorded one is
            // appended.
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.state.value.counter.let { if (it != counts.last()) counts += it }
            Thread.sleep(20)
        }

        assertEquals(listOf(5, 4, 3, 2, 1, 0), counts)
        assertEquals(listOf(Event.PerformLogout), events)
    }
}
