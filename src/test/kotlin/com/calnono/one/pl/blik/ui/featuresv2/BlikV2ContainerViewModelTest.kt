package com.calnono.one.pl.blik.ui.featuresv2

import android.os.Looper
import app.access2.AccessTypeStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.blik.common.BlikAccessType
import com.calnono.one.pl.blik.domain.usecase.v2.GetBlikAccessTypeUseCase
import com.calnono.one.pl.quadazo.common.LimitsAccessType
import kotlinx.coroutines.Dispatchers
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
        val viewModel = BlikV2ContainerViewModel(
            GetBlikAccessTypeUseCase(
                fake<AccessTypeStore> { n, _ -> check(n == "get") { n }; stored },
                object : DispatcherProvider { override fun io() = Dispatchers.Unconfined }
            ),
            object : SafeFlowUseCaseDelegate { override val globalErrorManager: GlobalErrorManager get() = error("no exception expected") }
        )
        val events = mutableListOf<BlikV2ContainerEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.getAccessType()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `the stored BLIK access opens its screen, another module's access the BLIK code`() {
        assertEquals(listOf(BlikV2ContainerEvent.NavigateToBlikRecurringPayments), open(BlikAccessType.BLIK_RECURRING_PAYMENTS))
        assertEquals(listOf(BlikV2ContainerEvent.NavigateToEvtaRel), open(LimitsAccessType.PAYMENT_LIMITS_ACTIVE))
    }
}
