/*
 * Checks the OTP step of showing the card's CVV and number. A CardScaRepository fake records every
 * OTP request, returns the given answer for validateOtp and holds card "c1" as the operative. The
 * view model gets a default SafeFlowUseCaseDelegate over a GlobalErrorManager built on a fake.
 * Each events call collects the event flow around a single getCardCvvPan call.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.otp

import android.os.Looper
import app.cards.model.DebitCardModel
import app.core.result.Result2
import cards.operativeerror2.CardsOperativeErrorModel
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanUseCase
import com.calnono.one.cards.ui.feature.operative.cvvpan.otp.CardCvvPanOtpViewModel.UiState
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import norvivan.CardCvvPanOperative
import norvivan.CardScaRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The OTP step of showing a card's CVV and number: the typed code is checked; once accepted the operative's selected
 * card is shown with the accepted scenario; a refused code shows the SCA error; other failures show nothing here.
 */
@RunWith(RobolectricTestRunner::class)
class CardCvvPanOtpViewModelTest {

    private val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.values().first())
    private val scenario = ScaScenarioModel.NoScaValidation()
    private val scaError = object : ScaErrorModel {}
    /**
     * Requests passed to validateOtp across one test's calls; the test reads it after the first
     * call, when it holds one entry.
     */
    private val otps = mutableListOf<OtpScaRequestModel?>()

    private fun events(answer: Result2<ScaScenarioModel, CardsOperativeErrorModel>): List<UiState> {
        val repository = fake<CardScaRepository> { name, args ->
            when (name) {
                "validateOtp" -> { otps += args[0] as OtpScaRequestModel?; answer }
                "getOperative" -> CardCvvPanOperative(card)
                else -> error(name)
            }
        }
        val viewModel = CardCvvPanOtpViewModel(
            GetCardCvvPanUseCase(repository, UnconfinedDispatchers), GetCardCvvPanOperativeUseCase(repository, UnconfinedDispatchers),
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())), LoadingViewModelManager()
        )
        val events = mutableListOf<UiState>()
        // UNDISPATCHED on Dispatchers.Unconfined runs the collector at once up to its first
        // suspension, so it is subscribed before getCardCvvPan without an idle. GlobalScope needs
        // the DelicateCoroutinesApi opt-in.
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        val collecting = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.eventFlow.collect { events += it } }
        viewModel.getCardCvvPan("123456")
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelled after the idle so the collector does not outlive this call and keep adding to
        // a list already returned.
        collecting.cancel()
        return events
    }

    @Test
    fun anAcceptedCodeShowsTheSelectedCardARefusedOneTheScaError() {
        assertEquals(listOf(UiState.Success(card, scenario)), events(Result2.Success(scenario)))
        // The typed "123456" reaches validateOtp wrapped in an OtpScaRequestModel.
        assertEquals(listOf(OtpScaRequestModel("123456")), otps)

        // An ScaError keeps its model and the message "Wrong code"; the code "E1" and "debit" are
        // dropped.
        assertEquals(
            listOf(UiState.ScaError(scaError, "Wrong code")),
            events(Result2.Failure(CardsOperativeErrorModel.ScaError("Wrong code", "E1", scaError, "debit")))
        )
        // Unavailable emits no event at all on this flow.
        assertEquals(emptyList<UiState>(), events(Result2.Failure(CardsOperativeErrorModel.Unavailable)))
    }
}
