/*
 * Checks that setting the force-card-selected flag stores the value through the payment selector's
 * setEnabled and that the container then emits one event to open the main repayment card screen.
 */
package com.calnono.one.pl.cards.ui.feature.repayment

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetForceCardSelectedUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.PaymentSelector

@RunWith(RobolectricTestRunner::class)
class PolandSolmeTraContainerViewModelTest {

    @Test
    fun theCardSelectionFlagIsStoredAndTheMainRepaymentScreenOpens() {
        val stored = mutableListOf<Any?>()
        // Only setEnabled is accepted, and its first argument is recorded; any other call fails
        // with the method name.
        val selector = fake<PaymentSelector> { name, args -> if (name == "setEnabled") stored += args[0] else error(name) }
        val viewModel = PolandSolmeTraContainerViewModel(
            SetForceCardSelectedUseCase(selector, UnconfinedIoDispatchers),
            NoErrorExpected
        )
        val events = mutableListOf<PolandSolmeTraContainerViewEvent>()
        // Collecting starts before the call so the navigation event is not missed.
        viewModel.events.onEach { events += it }.launchIn(MainScope())

        viewModel.setIsForceCardSelected(false)
        // Draining the main looper runs the use case and delivers the event before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // The false passed in is stored as is.
        assertEquals(listOf<Any?>(false), stored)
        assertEquals(listOf(PolandSolmeTraContainerViewEvent.NavigateToMainRepaymentCardView), events)
    }
}
