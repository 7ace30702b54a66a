/*
 * Checks where the BLIK v2 container navigates for the access type read from the store, through
 * the real GetBlikAccessTypeUseCase. The store fake returns whatever value the test passes. That
 * value is typed as Any? so values from different enums can be fed in.
 */
package com.calnono.one.pl.blik.ui.featuresv2

import android.os.Looper
import app.access2.AccessTypeStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.common.BlikAccessType
import com.calnono.one.pl.blik.domain.usecase.v2.GetBlikAccessTypeUseCase
import com.calnono.one.pl.quadazo.common.LimitsAccessType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikV2ContainerViewModelTest {

    private fun open(stored: Any?): List<BlikV2ContainerEvent> {
        // The store answers only get, returning the stored value; any other call fails check.
        val viewModel = BlikV2ContainerViewModel(
            GetBlikAccessTypeUseCase(
                fake<AccessTypeStore> { n, _ -> check(n == "get") { n }; stored },
                UnconfinedIoDispatchers
            ),
            NoErrorExpected
        )
        val events = mutableListOf<BlikV2ContainerEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.getAccessType()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `the stored BLIK access opens its screen, another module's access the BLIK code`() {
        // A BLIK access type maps to its own screen.
        assertEquals(listOf(BlikV2ContainerEvent.NavigateToBlikRecurringPayments), open(BlikAccessType.BLIK_RECURRING_PAYMENTS))
        // An access type from LimitsAccessType, not BlikAccessType, gives NavigateToEvtaRel.
        assertEquals(listOf(BlikV2ContainerEvent.NavigateToEvtaRel), open(LimitsAccessType.PAYMENT_LIMITS_ACTIVE))
    }
}
