/*
 * Checks the setup step of the activation start screen. A stub SCA flow returns a chosen signature
 * status, and the real setup use case hands it to the view model. `start` collects one-off events
 * on MainScope, calls `setUpOperative`, runs the main looper and returns the ui state. A ready
 * status sends NavigateNext; a service error becomes a Failure state with its description and
 * sends no event.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import android.os.Looper
import app.card2.ErrorState
import app.core.result.Result2
import app.operative.ScaFlow
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.usecase.operative.activate.SetUpActivateCardUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardActivationStartViewModelTest {

    /**
     * JUnit creates a new test instance for each test, so this list starts empty in each one.
     */
    private val events = mutableListOf<CardActivationStartViewModel.Event>()

    private fun start(status: Result2<Unit, ErrorState>): CardActivationStartViewModel.ViewState {
        val sca = object : ScaFlow {
            // Throws if called, so the setup must not check availability.
            override fun getAvailability(id: String?) = error("not used")
            override fun getSignatureStatus() = status
        }
        val viewModel = CardActivationStartViewModel(
            SetUpActivateCardUseCase(sca, UnconfinedIoDispatchers), fake()
        )
        // Subscribes before `setUpOperative` so the collector is in place when the event is
        // emitted.
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
        viewModel.setUpOperative()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value
    }

    @Test
    fun aReadyActivationGoesToTheNextStep() {
        start(Result2.Success(Unit))
        assertEquals(listOf(CardActivationStartViewModel.Event.NavigateNext), events)
    }

    @Test
    fun aServiceErrorIsShownWithItsDescription() {
        assertEquals(CardActivationStartViewModel.ViewState.Failure("Card already active"), start(Result2.Failure(ErrorState.ServiceError("Card already active"))))
        assertEquals(emptyList<CardActivationStartViewModel.Event>(), events)
    }
}
