/*
 * Tests CardPinSignViewModel with the real signature and OTP validation use cases over one
 * provider that gives the same answer to both. updateSignatureSca reads the wrapper the start step
 * left in the shared store and turns it into UI state without needing the looper. Validation
 * actions are run through eventsOf, which subscribes before acting, and the tests check which
 * event kind each answer becomes and which position values were sent.
 */
package com.calnono.one.cards.ui.feature.operative.pin.signature

import android.os.Looper
import app.card.pin.CardError
import app.core.result.Result2
import app.operative.ScaScenarioProvider
import app.store.MapStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.cards.domain.usecase.operative.pinquery.ValidateOtpPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.ValidateSignaturePinQueryUseCase
import com.calnono.one.cards.ui.feature.operative.pin.CardPinInfoWrapper
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The PIN query's signature step: it shows the scenario the start step stored, then signs or confirms the code. */
@RunWith(RobolectricTestRunner::class)
class CardPinSignViewModelTest {

    /**
     * Each test gets its own store, as JUnit makes a new instance per test.
     */
    private val store = MapStore()
    /**
     * A scenario with a count of 3 and the positions 1, 4 and 6, used both as the stored value and
     * as a success answer.
     */
    private val signature = ScaScenarioModel.SignatureSca(SignatureScaModel(3, listOf(1, 4, 6)))
    /**
     * An SCA refusal with an empty ScaErrorModel, enough to tell SCA failures from others.
     */
    private val scaError = CardError.ScaError("Wrong positions", "S1", object : ScaErrorModel {}, "debit")
    /**
     * Every values list sent for signing, in call order.
     */
    private val signed = mutableListOf<List<String>>()

    /**
     * The same answer serves signatureScenario and otpScenario, so each test picks the path by the
     * action it runs.
     */
    private fun viewModel(answer: Result2<ScaScenarioModel, CardError>): CardPinSignViewModel {
        val provider = object : ScaScenarioProvider {
            override fun signatureScenario(signatureScaRequest: SignatureScaRequestModel) = answer.also { signed += signatureScaRequest.values }
            override fun otpScenario(otpScaRequest: OtpScaRequestModel) = answer
        }
        val io = UnconfinedIoDispatchers
        return CardPinSignViewModel(ValidateSignaturePinQueryUseCase(provider, io), ValidateOtpPinQueryUseCase(provider, io),
            store, LoadingViewModelManager(), NoErrorExpected)
    }

    /**
     * Subscribes and idles before running action, so events emitted by it are not missed, then
     * idles again for the result.
     */
    private fun eventsOf(viewModel: CardPinSignViewModel, action: CardPinSignViewModel.() -> Unit): List<CardPinSignViewModel.CardPinSignEvent> {
        val events = mutableListOf<CardPinSignViewModel.CardPinSignEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.action()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun showsTheStoredSignatureAndSignsThePositions() {
        // The wrapper must be in the store before updateSignatureSca reads it.
        store.put(CardPinInfoWrapper::class.java.canonicalName!!, CardPinInfoWrapper(signature))
        val viewModel = viewModel(Result2.Success(signature))
        viewModel.updateSignatureSca()
        // The stored scenario is shown at once, with no looper idling.
        assertEquals(CardPinSignViewModel.CardPinSignUiState.ScaModel(signature), viewModel.uiState.value)

        assertEquals(listOf(CardPinSignViewModel.CardPinSignEvent.SignatureSuccessEvent), eventsOf(viewModel) { validateSignature(listOf("a", "b", "c")) })
        assertEquals(listOf(listOf("a", "b", "c")), signed)
    }

    @Test
    fun withNothingStoredTheScreenStaysIdle() {
        val viewModel = viewModel(Result2.Success(signature))
        viewModel.updateSignatureSca()
        // With no wrapper stored, the state stays IdleState instead of a scenario.
        assertEquals(CardPinSignViewModel.CardPinSignUiState.IdleState, viewModel.uiState.value)
    }

    @Test
    fun scaFailuresAreToldApartFromOtherFailures() {
        assertEquals(listOf(CardPinSignViewModel.CardPinSignEvent.ScaSignError(scaError)),
            eventsOf(viewModel(Result2.Failure(scaError))) { validateSignature(listOf("x")) })
        assertEquals(listOf(CardPinSignViewModel.CardPinSignEvent.ScaOtpError(scaError)),
            eventsOf(viewModel(Result2.Failure(scaError))) { validateOtp() })
        // A non-SCA failure such as CardError.Unknown becomes the generic GlobalError, not
        // ScaOtpError.
        assertEquals(listOf(CardPinSignViewModel.CardPinSignEvent.GlobalError()),
            eventsOf(viewModel(Result2.Failure(CardError.Unknown))) { validateOtp() })
        assertEquals(listOf(CardPinSignViewModel.CardPinSignEvent.SuccessOtp(signature)),
            eventsOf(viewModel(Result2.Success(signature))) { validateOtp() })
    }
}
