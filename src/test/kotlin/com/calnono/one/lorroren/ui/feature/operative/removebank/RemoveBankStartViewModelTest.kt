/*
 * Checks the first step of removing a bank. A view model is built over the real set-up use case
 * and a faked cards repository, setUpOperative is called, and then the view state or the one-shot
 * event is asserted. An available bank ends in the Success state. An unavailable bank emits
 * Dismissed and leaves the state at Initial.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank

import app.cards.operative.OperativeCardsRepository
import app.core.result.Result2
import app.session.login.GlobalErrorMapperImpl
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lorroren.domain.usecase.operative.SetUpRemoveBankUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoveBankStartViewModelTest {

    /**
     * The fake repository answers getAvailability with the given type only when its first argument
     * is "bank-7", and null otherwise. It answers validateCode with success. Any other call throws
     * with the method name, so an unexpected repository call fails the test.
     */
    private fun viewModel(availability: AvailabilityType) = RemoveBankStartViewModel(
        SetUpRemoveBankUseCase(fake<OperativeCardsRepository> { n, a ->
            when (n) {
                "getAvailability" -> availability.takeIf { a[0] == "bank-7" }
                "validateCode" -> Result2.Success(Unit)
                else -> error(n)
            }
        }, UnconfinedIoDispatchers),
        NoErrorExpected,
        GlobalErrorMapperImpl()
    )

    @Test
    fun anAvailableBankIsReadyToRemove() {
        val viewModel = viewModel(AvailabilityType.AVAILABLE)
        viewModel.setUpOperative("bank-7")
        // Nothing idles the main looper before this read, so the Success state must already be set
        // when setUpOperative returns.
        assertEquals(RemoveBankStartViewModel.ViewState.Success, viewModel.uiStateFlow.value)
    }

    @Test
    fun anUnavailableBankClosesTheOperative() {
        val viewModel = viewModel(AvailabilityType.NOT_AVAILABLE_VISIBLE)
        viewModel.setUpOperative("bank-7")
        // The event is awaited with a two-second timeout, so a missing Dismissed fails the test
        // instead of blocking it forever.
        assertEquals(RemoveBankStartViewModel.StartEvent.Dismissed, runBlocking { withTimeout(2000) { viewModel.events.first() } })
        assertEquals(RemoveBankStartViewModel.ViewState.Initial, viewModel.uiStateFlow.value)
    }
}
