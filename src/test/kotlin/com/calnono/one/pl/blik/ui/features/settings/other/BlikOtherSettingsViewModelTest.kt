/*
 * Tests switching micro payments off against the real settings use cases, all sharing one faked
 * gateway. switchMicroPaymentsOff asserts that setOapEnabled is called exactly once with false,
 * then returns the checked state with all events. The two tests differ only in the gateway's
 * answer: success keeps the switch off and confirms, while a failure restores it and asks for a
 * retry.
 */
package com.calnono.one.pl.blik.ui.features.settings.other

import analytics2.AnalyticsTracker
import android.os.Looper
import app.blik.BlikPelmeVoGateway
import app.core.result.Result2
import blik2.PaymentStatus2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikMicroPaymentUseCase
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikTransactionPinVisibilityUseCase
import com.calnono.one.pl.blik.domain.usecase.ConfirmBlikMicroPaymentChangeUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikOtherSettingsUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikOtherSettingsViewModelTest {

    private fun switchMicroPaymentsOff(answer: Result2<Unit, PaymentStatus2>): Pair<Boolean, List<BlikOtherSettingsAction>> {
        // Arguments given to setOapEnabled, in call order.
        val enabled = mutableListOf<Any?>()
        // Only setOapEnabled is allowed; it logs its first argument and returns the answer under
        // test.
        val gateway = fake<BlikPelmeVoGateway> { n, a ->
            check(n == "setOapEnabled") { n }; enabled += a[0]; answer
        }
        // Answers every tracking call with null.
        val tracker = fake<AnalyticsTracker> { _, _ -> null }
        val io = UnconfinedIoDispatchers
        val viewModel = BlikOtherSettingsViewModel(
            NoErrorExpected,
            FetchBlikOtherSettingsUseCase(gateway, io), ConfirmBlikMicroPaymentChangeUseCase(gateway, io),
            ChangeBlikTransactionPinVisibilityUseCase(gateway, io), ChangeBlikMicroPaymentUseCase(gateway, io), tracker
        )
        val events = mutableListOf<BlikOtherSettingsAction>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.onMicroPaymentChange(false)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one call with false is required whatever the answer; a second call would add
        // another element and fail this check.
        assertEquals(listOf<Any?>(false), enabled)
        return viewModel.state.value.microPaymentChecked to events
    }

    @Test
    fun `switching micro payments off is applied at once`() {
        // Success leaves the switch unchecked and emits Confirm.
        assertEquals(false to listOf(BlikOtherSettingsAction.Confirm), switchMicroPaymentsOff(Result2.Success(Unit)))
    }

    @Test
    fun `a refused change puts the switch back and offers a retry`() {
        // A Pending failure sets the switch back to checked and emits Retry.
        assertEquals(true to listOf(BlikOtherSettingsAction.Retry), switchMicroPaymentsOff(Result2.Failure(PaymentStatus2.Pending)))
    }
}
