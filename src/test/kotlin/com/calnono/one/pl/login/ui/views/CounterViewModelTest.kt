/*
 * Samples CounterViewModel's state in real time while a 2000 ms countdown runs, recording each new
 * value, and expects Idle, TimeLeft(2), TimeLeft(1) and then Expired.
 */
package com.calnono.one.pl.login.ui.views

import android.os.Looper
import com.calnono.one.pl.login.ui.views.CounterViewModel.CounterState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CounterViewModelTest {

    @Test
    fun `the countdown shows the whole seconds left each second, then expires`() {
        val viewModel = CounterViewModel()
        val seen = mutableListOf<CounterState>(viewModel.state.value)
        viewModel.startCountDown(2000)
        val end = System.currentTimeMillis() + 5000
        // Polls every 50 ms and drains the looper each time, stopping at Expired or after 5 s, so
        // a stuck countdown ends the loop instead of hanging.
        while (seen.last() != CounterState.Expired && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.state.value.let { if (it != seen.last()) seen += it }
        }
        viewModel.stopCountDown()
        assertEquals(listOf(CounterState.Idle, CounterState.TimeLeft(2), CounterState.TimeLeft(1), CounterState.Expired), seen)
    }
}
