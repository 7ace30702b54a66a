/*
 * Checks what choosing a card on the CVV and card-number selection screen does with the SCA
 * scenario the repository returns for that card. select wires all the view model's SCA use cases
 * to one repository and starts collecting events on the main looper. It then selects the card and
 * returns every event that was sent.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.selection

import android.os.Looper
import app.cards.model.DebitCardModel
import app.core.result.Result2
import app.store.MapStore
import cards.operative2.IxraRioRepository
import cards.operativeerror2.CardsOperativeError
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.SetUpCardCvvPanUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvquery.GetValidCardsForCvvQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import norvivan.CardScaRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pridetra.PrideTraHolder

@RunWith(RobolectricTestRunner::class)
class CardCvvPanSelectionViewModelTest {

    /**
     * The first CardState constant is enough here. The repository below only checks that it
     * receives a card equal to this one.
     */
    private val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.values().first())
    private val wrapper = PrideTraHolder()
    /**
     * The holder is put in the store under its class's canonical name, so whatever the view model
     * keeps there is visible through wrapper after selection.
     */
    private val store = MapStore().apply { put(PrideTraHolder::class.java.canonicalName!!, wrapper) }

    private fun select(scenario: Result2<Any, Any>): List<CardCvvPanSelectionViewModel.UiEvent> {
        // Only validateCardScenario with this card as first argument is answered. Any other call
        // or card fails check with the call's name, so the test also pins which call selection
        // makes.
        val repository = fake<CardScaRepository> { name, args -> check(name == "validateCardScenario" && args[0] == card) { name }; scenario }
        val io = UnconfinedIoDispatchers
        // The card list use case gets a repository that answers every call with an empty list. The
        // set-up, read and operative use cases share the SCA repository above.
        val viewModel = CardCvvPanSelectionViewModel(
            SetUpCardCvvPanUseCase(repository, io), GetCardCvvPanUseCase(repository, io),
            GetValidCardsForCvvQueryUseCase(fake<IxraRioRepository> { _, _ -> emptyList<Any>() }, io),
            GetCardCvvPanOperativeUseCase(repository, io),
            NoErrorExpected,
            LoadingViewModelManager(), store
        )
        val events = mutableListOf<CardCvvPanSelectionViewModel.UiEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        // Idling first lets the launchIn collector start before onProductSelected, so no event is
        // sent while nobody is collecting.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onProductSelected(card)
        // The second idle runs the work that selection started on the main looper until it
        // settles, so events is complete when returned.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun aSignatureScenarioIsKeptForTheSignatureStepAndAsked() {
        val signature = ScaScenarioModel.SignatureSca(SignatureScaModel(4, listOf(1, 3)))
        val events = select(Result2.Success(signature))
        assertSame(signature, wrapper.signatureSca)
        // single() also fails if selection sent more or fewer than one event.
        assertSame(signature, (events.single() as CardCvvPanSelectionViewModel.UiEvent.ScaRequired).scaScenarioModel)
    }

    @Test
    fun anEmptySetUpErrorClosesTheOperativeQuietly() {
        // The list comparison means Dismissed is the only event: no error or SCA event comes with
        // it.
        assertEquals(listOf(CardCvvPanSelectionViewModel.UiEvent.Dismissed), select(Result2.Failure(CardsOperativeError.Empty)))
    }
}
