/*
 * Checks the start of the card-block flow. A CardScaFlow fake reports availability as AVAILABLE
 * and returns the given SCA configuration. A card-selection repository fake answers every call
 * with "card-3". Both feed SetUpCardBlockUseCase inside a CardBlockStartViewModel. setUp
 * subscribes to the events flow, starts the operative, idles the main looper and returns the
 * resulting UI state.
 */
package com.calnono.one.cards.ui.feature.operative.block

import android.os.Looper
import app.cards.block.OperativeError
import app.core.result.Result2
import app.operative.CardScaFlow
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.usecase.operative.block.SetUpCardBlockUseCase
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardBlockStartViewModelTest {

    /**
     * Gathers every event the view model emits. JUnit builds a new test instance for each test, so
     * the list starts empty each time.
     */
    private val events = mutableListOf<CardBlockStartViewModel.Event>()

    private fun setUp(configuration: Result2<ScaConfigurationModel, OperativeError>): CardBlockStartViewModel.UiState {
        // Any CardScaFlow member other than the two named ones throws with its name, so an
        // unexpected call fails the test.
        val flow = fake<CardScaFlow> { name, _ ->
            when (name) {
                "getAvailability" -> AvailabilityType.AVAILABLE
                "getScaConfiguration" -> configuration
                else -> error(name)
            }
        }
        val viewModel = CardBlockStartViewModel(
            SetUpCardBlockUseCase(flow, fake<OperativeCardSelectionRepository> { _, _ -> "card-3" }, UnconfinedIoDispatchers),
            NoErrorExpected
        )
        viewModel.eventsFlow.onEach { events += it }.launchIn(MainScope())
        viewModel.setUpOperative()
        // Runs the work queued on the main looper, such as the events collector launched on
        // MainScope, before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value
    }

    @Test
    fun theBlockStartsWithTheCardsScaSteps() {
        val sca = ScaConfigurationModel(signatureStep = true, otpStep = false)
        assertEquals(CardBlockStartViewModel.UiState.Success(sca), setUp(Result2.Success(sca)))
    }

    @Test
    fun aServiceErrorIsShownWithItsMessage() {
        // A failed configuration leaves the state Idle and reports the service message once, as a
        // Failure event.
        assertEquals(CardBlockStartViewModel.UiState.Idle, setUp(Result2.Failure(OperativeError.ServiceError("Card cannot be blocked"))))
        assertEquals(listOf(CardBlockStartViewModel.Event.Failure("Card cannot be blocked")), events)
    }
}
