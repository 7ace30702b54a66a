/*
 * Checks which navigation event BlikContainerViewModel emits on initialize, given the access type
 * read through GetBlikAccessTypeUseCase over a BlikApiService fake. open starts collecting events
 * on MainScope, calls initialize, then idles Robolectric's main looper so queued main-thread work
 * runs before the events are returned.
 */
package com.calnono.one.pl.blik.ui.features

import android.os.Looper
import app.blik.BlikApiService
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.common.BlikAccessType
import com.calnono.one.pl.blik.domain.usecase.GetBlikAccessTypeUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikContainerViewModelTest {

    private fun open(access: Result2<BlikAccessType, DomainError>): List<BlikContainerEvent> {
        val viewModel = BlikContainerViewModel(
            NoErrorExpected,
            GetBlikAccessTypeUseCase(
                fake<BlikApiService> { n, _ -> check(n == "getAccessTypeTo") { n }; access },
                UnconfinedIoDispatchers
            )
        )
        val events = mutableListOf<BlikContainerEvent>()
        // Collection is started before initialize, so an event sent during initialisation is not
        // missed.
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.initialize()
        // Runs the main looper's pending tasks. Without this the collector on MainScope might not
        // have received anything yet.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `the BLIK module opens the screen of its access type, and the code screen when none can be read`() {
        // BLIK_CHECKS leads to NavigateToChecks, and exactly one event is emitted.
        assertEquals(listOf(BlikContainerEvent.NavigateToChecks), open(Result2.Success(BlikAccessType.BLIK_CHECKS)))
        // A failed read falls back to the code screen instead of surfacing the error.
        assertEquals(listOf(BlikContainerEvent.NavigateToCode), open(Result2.Failure(DomainError("500"))))
    }
}
