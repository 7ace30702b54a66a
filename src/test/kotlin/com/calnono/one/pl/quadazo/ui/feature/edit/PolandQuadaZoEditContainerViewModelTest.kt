/*
 * Checks where the limits edit container sends the user based on the stored access type. Each run
 * builds the view model over a fake store whose get returns the given value. It collects
 * accessTypeFlow, calls getAccessType and idles the main looper before returning the events.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit

import android.os.Looper
import app.access2.AccessTypeStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.gartavo.common.GartaVoAccessType
import com.calnono.one.pl.quadazo.common.LimitsAccessType
import com.calnono.one.pl.quadazo.domain.usecase.GetLimitsAccessTypeUseCase
import com.calnono.one.pl.quadazo.ui.feature.edit.PolandQuadaZoEditContainerViewModel.ViewEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolandQuadaZoEditContainerViewModelTest {

    /**
     * stored is typed Any? so values of an unrelated access enum can be stored too.
     */
    private fun open(stored: Any?): List<ViewEvent> {
        val viewModel = PolandQuadaZoEditContainerViewModel(
            NoErrorExpected,
            GetLimitsAccessTypeUseCase(
                fake<AccessTypeStore> { n, _ -> check(n == "get") { n }; stored },
                UnconfinedIoDispatchers
            )
        )
        val events = mutableListOf<ViewEvent>()
        // Collection starts before getAccessType so the navigation event is captured.
        viewModel.accessTypeFlow.onEach { events += it }.launchIn(MainScope())
        viewModel.getAccessType()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `an active payment-limits access opens its screen, any other stored access the entrance`() {
        assertEquals(listOf(ViewEvent.NavigateToPaymentLimitsActive), open(LimitsAccessType.PAYMENT_LIMITS_ACTIVE))
        // The first value of another module's access enum is enough to send the user to the
        // entrance.
        assertEquals(listOf(ViewEvent.NavigateToEntrance), open(GartaVoAccessType.values().first()))
    }
}
