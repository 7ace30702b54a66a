/*
 * Drives the start step of the CVV and card-number operative through preSetUpOperative. start
 * reads back three results: the final state, every StartError sent on errorFlow, and the
 * PrideTraHolder left in the store. The SCA repository answers availability, scenario and
 * operative calls by name, and the selection repository gives the card id, so the scenario passed
 * to start alone decides the path. One MapStore serves every start call made inside a test.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.start

import android.os.Looper
import app.cards.model.DebitCardModel
import app.core.result.Result2
import app.store.MapStore
import cards.operativeerror2.CardsOperativeErrorModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.PreSetUpCardCvvPanUseCase
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import norvivan.CardCvvPanOperative
import norvivan.CardScaRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pridetra.PrideTraHolder

/** Showing a card's CVV and number: the scenario decides between loading the card, a signature kept for the next step, or a code. */
@RunWith(RobolectricTestRunner::class)
class CardCvvPanRalvaRenViewModelTest {

    /**
     * Shared by both start calls in the signature test, so the OTP run sees whatever holder the
     * signature run left there.
     */
    private val store = MapStore()
    private val card = DebitCardModel("card-7", null, "1234", null, null, null, CardState.values().first())

    private fun start(answer: Result2<ScaScenarioModel, CardsOperativeErrorType>):
        Triple<CardCvvPanRalvaRenViewModel.StartEvent, List<CardCvvPanRalvaRenViewModel.StartError>, PrideTraHolder?> {
        val io = UnconfinedIoDispatchers
        // Calls are answered by method name, and error(n) makes any unexpected call fail with that
        // name.
        val repository = fake<CardScaRepository> { n, _ ->
            when (n) {
                "isCvvQueryAvailable" -> AvailabilityType.AVAILABLE
                "validateCardScenario" -> answer
                "getOperative" -> CardCvvPanOperative(card)
                else -> error(n)
            }
        }
        // The selected id matches the card's id, card-7.
        val selection = fake<OperativeCardSelectionRepository> { n, _ -> if (n == "getId") "card-7" else error(n) }
        val viewModel = CardCvvPanRalvaRenViewModel(store, PreSetUpCardCvvPanUseCase(io, repository, selection),
            GetCardCvvPanOperativeUseCase(repository, io), NoErrorExpected)
        val errors = mutableListOf<CardCvvPanRalvaRenViewModel.StartError>()
        // Collection starts before preSetUpOperative, so an error sent during the run is not
        // missed.
        viewModel.errorFlow.onEach { errors += it }.launchIn(MainScope())
        viewModel.preSetUpOperative(false)
        shadowOf(Looper.getMainLooper()).idle()
        // state.value is read after idling, so it is the last state the run set. The store lookup
        // gives null when no holder was put under the class's canonical name.
        return Triple(viewModel.state.value, errors, store[PrideTraHolder::class.java.canonicalName!!])
    }

    @Test
    fun withoutScaTheSelectedCardIsLoaded() {
        val (state, errors, _) = start(Result2.Success(ScaScenarioModel.NoScaValidation()))
        assertSame(card, (state as CardCvvPanRalvaRenViewModel.StartEvent.CardLoaded).cardModel)
        assertEquals(emptyList<Any>(), errors)
    }

    @Test
    fun aSignatureIsKeptForTheSignatureStepAndACodeIsOnlyAsked() {
        val signature = ScaScenarioModel.SignatureSca(SignatureScaModel(2, listOf(1, 5)))
        val (state, _, holder) = start(Result2.Success(signature))
        assertEquals(signature, (state as CardCvvPanRalvaRenViewModel.StartEvent.ScaRequired).scenario)
        // The signature scenario is both the ScaRequired payload and the value kept in the store's
        // holder for the signature step.
        assertEquals(signature, holder?.signatureSca)

        val otp = ScaScenarioModel.OtpSca()
        val (otpState, _, otpHolder) = start(Result2.Success(otp))
        assertEquals(otp, (otpState as CardCvvPanRalvaRenViewModel.StartEvent.ScaRequired).scenario)
        // The store still holds the signature run's holder at this point, so a null here means the
        // OTP run replaced, removed or reset it.
        assertEquals(null, otpHolder?.signatureSca)
    }

    @Test
    fun failuresAreToldApart() {
        // This local error shadows Kotlin's error() inside the test. single() also fails if a
        // failure sends more or fewer than one StartError.
        fun error(of: CardsOperativeErrorType) = start(Result2.Failure(of)).second.single()
        assertSame(CardCvvPanRalvaRenViewModel.StartError.NetworkError, error(CardsOperativeErrorModel.Unavailable))
        assertSame(CardCvvPanRalvaRenViewModel.StartError.UnauthorizedError, error(CardsOperativeErrorModel.Unspecified))
        // A set-up failure keeps its text: SetUp("Card blocked") comes back as MessageError with
        // the same message.
        assertEquals("Card blocked", (error(CardsOperativeErrorModel.SetUp("Card blocked")) as CardCvvPanRalvaRenViewModel.StartError.MessageError).message)
        assertEquals(CardCvvPanRalvaRenViewModel.StartError.CountryError(null), error(CardsOperativeErrorModel.CountryError()))
        // Unknown has no mapping of its own here. It comes back wrapped in OperativeError as the
        // same instance.
        assertSame(CardsOperativeErrorModel.Unknown,
            (error(CardsOperativeErrorModel.Unknown) as CardCvvPanRalvaRenViewModel.StartError.OperativeError).error)
    }
}
