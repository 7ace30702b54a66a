/*
 * Runs the blocked-account countdown on Robolectric's main looper. After onInit(90.seconds) the
 * text reads "01:30" with no emission yet; after 91 seconds of looper time it reads "00:00" and
 * tickFlow has emitted exactly once.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import android.os.Looper
import java.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountTemporarilyBlockedViewModelTest {

    @Test
    fun `blocked-account countdown shows minutes and seconds and signals its end once`() {
        val viewModel = AccountTemporarilyBlockedViewModel()
        var ends = 0
        viewModel.tickFlow.onEach { ends++ }.launchIn(MainScope())
        val looper = shadowOf(Looper.getMainLooper())

        viewModel.onInit(90.seconds)
        looper.idle()
        assertEquals("01:30" to 0, viewModel.text.value to ends)
        // idleFor moves the looper clock 91 s, one past the 90 s countdown, so the timers fire
        // without real waiting.
        looper.idleFor(Duration.ofSeconds(91))
        assertEquals("00:00" to 1, viewModel.text.value to ends)
    }
}
