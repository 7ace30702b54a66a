/*
 * Builds CardPinSelectorViewModel from real card-list, set-up and card-data use cases over fakes,
 * with a MapStore that already holds a wrapper. Card loading starts as the view model is made, so
 * idling the looper is enough to get the list. Selecting cards then runs the set-up use case,
 * whose result is written into that stored wrapper and emitted as a UI event.
 */
package com.calnono.one.cards.ui.feature.operative.pin.selection

import android.os.Looper
import app.card.pin.CardError
import app.cards.model.DebitCardModel
import app.core.result.Result2
import app.operative.ScaScenarioProvider
import app.session.login.GlobalErrorMapperImpl
import app.store.MapStore
import cards.operative2.IxraRioRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetCardDataPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetValidCardsForPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.SetUpPinQueryUseCase
import com.calnono.one.cards.ui.feature.operative.pin.CardPinInfoWrapper
import com.calnono.one.cards.ui.feature.operative.pin.selection.CardPinSelectorViewModel.UiState
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * One test covers the card filter, the stored scenario and the set-up error text together.
 */
@RunWith(RobolectricTestRunner::class)
class CardPinSelectorViewModelTest {

    @Test
    fun lockedCardsAreNotOfferedAndASignatureScenarioIsKeptWhileASetUpErrorShowsItsText() {
        // Any state other than TEMP_LOCKED is picked, so this card counts as open whatever order
        // CardState declares.
        val open = DebitCardModel("c1", null, "1234", null, null, null, CardState.values().first { it != CardState.TEMP_LOCKED })
        val locked = DebitCardModel("c2", null, "5678", null, null, null, CardState.TEMP_LOCKED)
        val signature = ScaScenarioModel.SignatureSca(SignatureScaModel(4, listOf(1, 3)))
        // Only cardScenario is answered: the open card gets the signature scenario, any other card
        // a SetUpError whose text the screen should show.
        val scenario = fake<ScaScenarioProvider> { n, a -> check(n == "cardScenario"); if (a[0] == open) Result2.Success(signature) else Result2.Failure(CardError.SetUpError("No PIN for this card")) }
        val io = UnconfinedIoDispatchers
        // This instance is put in the store, so assertSame below shows the view model updates it
        // in place.
        val wrapper = CardPinInfoWrapper()
        val viewModel = CardPinSelectorViewModel(
            NoErrorExpected,
            GetValidCardsForPinQueryUseCase(fake<IxraRioRepository> { n, _ -> check(n == "getOperativeCards"); listOf(open, locked) }, io),
            SetUpPinQueryUseCase(scenario, io), GetCardDataPinQueryUseCase(scenario, io),
            MapStore().apply { put(CardPinInfoWrapper::class.java.canonicalName!!, wrapper) },
            GlobalErrorMapperImpl(), LoadingViewModelManager(),
        )
        val events = mutableListOf<UiState>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        // Only the open card is listed; the TEMP_LOCKED one is left out.
        assertEquals(CardPinSelectorViewModel.CardListState.SuccessCardList(listOf(open)), viewModel.cardsState.value)

        viewModel.selectCard(open)
        // The locked card is selected directly, though never offered, to reach the set-up failure
        // path.
        viewModel.selectCard(locked)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(signature, wrapper.signatureSca)
        // The failure event carries only the SetUpError's text, not the error itself.
        assertEquals(listOf(UiState.SuccessSetUp(signature), UiState.FailureSetUp("No PIN for this card")), events)
    }
}
