/*
 * Tests CardPinEndViewModel with the real confirm-data use case over a provider that returns a
 * fixed PIN, and a settings fake whose limit is 30 seconds. One test checks the state right after
 * getPin; the other starts a short timer directly and polls the main looper in real time until the
 * close-dialog effect arrives. The After hook cancels both the timer and the collecting scope so
 * no countdown outlives its test.
 */
package com.calnono.one.cards.ui.feature.operative.pin.end

import android.os.Looper
import app.card.pin.CardPinModel
import app.operative.ScaScenarioProvider
import cardsettings.CardFilterSettings
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetCardConfirmDataPinQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Showing a card's PIN: the PIN is shown with a countdown in whole seconds, after which the dialog closes. */
@RunWith(RobolectricTestRunner::class)
class CardPinEndViewModelTest {

    private val scope = MainScope()
    private val pin = CardPinModel("1234", "My card", null)
    private val viewModel = CardPinEndViewModel(
        GetCardConfirmDataPinQueryUseCase(object : ScaScenarioProvider {
            override fun scaOptions() = pin
        }, UnconfinedIoDispatchers),
        LoadingViewModelManager(),
        NoErrorExpected,
        fake<CardFilterSettings> { n, _ -> if (n == "getLimit") 30 else error(n) }
    )
    /**
     * Effects and remaining-seconds values are gathered in order of arrival for the countdown
     * test.
     */
    private val effects = mutableListOf<CardPinEndViewModel.PinEvent>()
    private val seconds = mutableListOf<Int>()

    /**
     * Cancelling the timer first stops its ticks; cancelling the scope ends the collectors
     * launched in it.
     */
    @After
    fun stop() {
        viewModel.getTimer()?.cancel()
        scope.cancel()
    }

    @Test
    fun thePinIsShownWithTheConfiguredCountdown() {
        viewModel.getPin()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(CardPinEndViewModel.PinState.PinSuccess(pin), viewModel.state.value)
        assertEquals(30, viewModel.remainingSeconds.value)
        assertTrue(viewModel.getTimer() != null)
    }

    @Test
    fun theCountdownShowsWholeSecondsNeverZeroAndThenClosesTheDialog() {
        viewModel.effects.onEach { effects += it }.launchIn(scope)
        viewModel.remainingSeconds.onEach { seconds += it }.launchIn(scope)
        shadowOf(Looper.getMainLooper()).idle()

        // 1.5 s counted in 1 ms periods: 1 whole second is left for the first 500 ticks, then less than one
        viewModel.startTimer(endTimeMs = 1500, periodMs = 1)
        // The timer runs in real time, so the loop both advances the looper and sleeps; after 60 s
        // it gives up, and the assertions below then fail.
        val deadline = System.currentTimeMillis() + 60_000
        while (effects.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }

        assertEquals(listOf(CardPinEndViewModel.PinEvent.CloseDialog), effects)
        // 30 is the value already held when collection began; the 1500 ms countdown yields only 1
        // as a whole second, and no 0 appears before CloseDialog.
        assertEquals(listOf(30, 1), seconds)
    }
}
