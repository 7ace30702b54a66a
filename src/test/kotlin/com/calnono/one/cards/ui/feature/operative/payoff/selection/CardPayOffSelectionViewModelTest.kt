package com.calnono.one.cards.ui.feature.operative.payoff.selection

import android.os.Looper
import app.cache2.MapCacheStore
import app.cardselection.SelectedCardRepositoryFactory
import app.cardselection.SelectedCardStorageFactory
import app.cards.model.CardModel
import app.cards.model.DebitCardModel
import app.operative.CardPayOffFlow
import app.operative.CardPayOffFlowFactory
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.payoff.GetValidCardsForPayOffUseCaseFactory
import com.calnono.one.cards.domain.usecase.operative.payoff.StoreSelectedCardPayOffUseCaseFactory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import ixrario.SelectedIxraRioDataSource
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first step of paying off a card, built by its factory over the real use cases and the card selection store:
 * the cards that can be paid off are listed; a chosen card is stored as the selected and the operative card before the
 * flow moves on. With the pay-off source the app binds (CardPayOffFlow.Impl, whose card list is not implemented yet)
 * the list stays empty and the failure goes to the global error manager as a generic error.
 */
@RunWith(RobolectricTestRunner::class)
class CardPayOffSelectionViewModelTest {
    private val card = DebitCardModel("c7", null, "4321", null, null, null, CardState.ACTIVE)
    private val cache = MapCacheStore()
    private val loading = LoadingViewModelManager()
    private val errors = GlobalErrorManager(fake<GlobalErrorMapper> { _, _ -> GlobalErrorType.GENERIC_ERROR })

    private fun viewModel(source: CardPayOffFlow) = CardPayOffSelectionViewModel_Factory.create(
        GetValidCardsForPayOffUseCaseFactory.create(Provider { source }, Provider { UnconfinedDispatchers }),
        StoreSelectedCardPayOffUseCaseFactory.create(
            SelectedCardRepositoryFactory.create(
                SelectedCardStorageFactory.create(Provider { cache }, Provider { SelectedIxraRioDataSource(cache) }),
            ),
            Provider { UnconfinedDispatchers },
        ),
        Provider { loading },
        Provider { object : SafeFlowUseCaseDelegate { override val globalErrorManager = errors } },
    ).get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCardsAreListedAndTheChosenOneIsStored() {
        val viewModel = viewModel(object : CardPayOffFlow { override fun getPayOffAccounts(): List<CardModel> = listOf(card) })
        val events = mutableListOf<CardPayOffSelectionViewModel.Event>()
        viewModel.selectedCardFlow.onEach { events += it }.launchIn(MainScope())
        viewModel.getValidCards()
        idle()
        assertEquals(listOf<CardModel>(card), viewModel.validCardsFlow.value)

        viewModel.setSelectedCard(card)
        idle()
        assertEquals("c7", cache.load(String::class.java, "CARD_SELECTION_KEY"))
        assertEquals("c7", SelectedIxraRioDataSource(cache).getSelectedIxraRioId())
        assertEquals(listOf<CardPayOffSelectionViewModel.Event>(CardPayOffSelectionViewModel.Event.CardSelected), events)
    }

    @Test
    fun theBoundPayOffSourceListsNoCardsAndRaisesTheGlobalError() {
        val raised = mutableListOf<GlobalErrorType>()
        errors.event.onEach { raised += it.globalErrorType }.launchIn(MainScope())
        val viewModel = viewModel(CardPayOffFlowFactory.get())
        viewModel.getValidCards()
        idle()
        assertEquals(emptyList<CardModel>(), viewModel.validCardsFlow.value)
        assertEquals(listOf(GlobalErrorType.GENERIC_ERROR), raised)
    }
}
