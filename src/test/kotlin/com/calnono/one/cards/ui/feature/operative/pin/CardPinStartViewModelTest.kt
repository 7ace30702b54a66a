/*
 * Drives CardPinStartViewModel through its real pre-set-up and selected-card use cases, with a
 * hand-made scenario provider, a fixed card selection and a MapStore the view model writes into.
 * Each test builds a fresh view model in events, collects its events, calls setUpOperative and
 * idles the main looper before and after so the unconfined dispatchers finish. Afterwards the
 * store is read under the wrapper class's canonical name to check what the start step left for the
 * signature step.
 */
package com.calnono.one.cards.ui.feature.operative.pin

import android.os.Looper
import app.card.pin.CardError
import app.cards.model.CardModel
import app.cards.model.DebitCardModel
import app.core.result.Result2
import app.operative.ScaScenarioProvider
import app.store.MapStore
import cards.operative2.IxraRioRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.detail.GetSelectedCardUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.PreSetUpPinQueryCardUseCase
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first step of the PIN query: the scenario it asks for, kept for the signature step through the shared store. */
@RunWith(RobolectricTestRunner::class)
class CardPinStartViewModelTest {

    /**
     * JUnit makes a new test instance per test, so each test reads only what its own view model
     * stored here.
     */
    private val store = MapStore()
    /**
     * getId always answers "card-1", the id of the card the fake card repository returns; saving
     * and removing do nothing.
     */
    private val selected = object : OperativeCardSelectionRepository {
        override fun saveSelectedIxraRio(identifiable: Identifiable) = Unit
        override fun getId(): String? = "card-1"
        override fun remove() = Unit
    }

    /**
     * availability is what the provider reports for the PIN query; scenario is invoked each time
     * cardScenario is asked, so a test can make that call throw; selection goes straight to
     * setUpOperative.
     */
    private fun events(availability: AvailabilityType, scenario: () -> Result2<ScaScenarioModel, CardError>, selection: Boolean):
        List<CardPinStartViewModel.CardPinUiState> {
        val io = UnconfinedIoDispatchers
        val provider = object : ScaScenarioProvider {
            override fun isPinQueryAvailable(id: String?) = availability
            override fun cardScenario(cardModel: CardModel?) = scenario()
        }
        // Only getSelectedCard is answered; any other method fails with error(n), so an unexpected
        // repository call surfaces as the method's name.
        val cards = fake<IxraRioRepository> { n, _ ->
            if (n == "getSelectedCard") DebitCardModel("card-1", null, "1234", null, null, null, CardState.values().first()) else error(n)
        }
        // The fake error mapper turns every error into NETWORK_UNAVAILABLE, the value the
        // thrown-error test expects.
        val viewModel = CardPinStartViewModel(
            PreSetUpPinQueryCardUseCase(io, provider, selected),
            fake<GlobalErrorMapper> { _, _ -> GlobalErrorType.NETWORK_UNAVAILABLE },
            GetSelectedCardUseCase(cards, io), NoErrorExpected, store
        )
        val events = mutableListOf<CardPinStartViewModel.CardPinUiState>()
        // Collection starts and the looper is idled before setUpOperative, so the events it emits
        // already have a subscriber.
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.setUpOperative(selection)
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    /**
     * The ?. in the tests lets a null check pass both when no wrapper was stored and when one
     * without a scenario was.
     */
    private fun storedWrapper(): CardPinInfoWrapper? = store[CardPinInfoWrapper::class.java.canonicalName!!]

    @Test
    fun signatureScenarioIsKeptForTheNextStep() {
        val signature = ScaScenarioModel.SignatureSca(SignatureScaModel(0, emptyList()))
        assertEquals(listOf(CardPinStartViewModel.CardPinUiState.ScaSuccess(signature)),
            events(AvailabilityType.AVAILABLE, { error("not asked") }, selection = true))
        assertEquals(signature, storedWrapper()?.signatureSca)
    }

    @Test
    fun unavailableQueryFailsAndLeavesAnEmptyWrapper() {
        assertEquals(listOf(CardPinStartViewModel.CardPinUiState.Failure(CardError.Unknown)),
            events(AvailabilityType.NOT_ENABLED, { error("not asked") }, selection = false))
        assertNull(storedWrapper()?.signatureSca)
    }

    @Test
    fun aThrownErrorBecomesAGlobalError() {
        // The IllegalStateException thrown from cardScenario goes through the fake mapper, so it
        // arrives as GlobalError(NETWORK_UNAVAILABLE) instead of a Failure.
        assertEquals(listOf(CardPinStartViewModel.CardPinUiState.GlobalError(GlobalErrorType.NETWORK_UNAVAILABLE)),
            events(AvailabilityType.AVAILABLE, { throw IllegalStateException("offline") }, selection = false))
    }
}
