/*
 * Builds the selection view model through its factory, passing each dependency as a Provider, with
 * fakes under the real use cases. A CardScaFlow fake returns the two debit cards for getAccounts.
 * The select use case writes through a selection repository fake that records saved ids. It reads
 * back through a second fake that always returns the second card. The LoadingViewModelManager is
 * kept as a field, so the test can read the loader state the view model drives.
 */
package com.calnono.one.cards.ui.feature.operative.block.selection

import android.os.Looper
import app.cards.model.CardModel
import app.cards.model.DebitCardModel
import app.operative.CardScaFlow
import cards.operative2.IxraRioRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.block.GetBlockableCardsListUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.SelectCardUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import domain.OperativeCardSelectionRepository
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first step of blocking a card, built by its factory over the real use cases: the blockable cards are listed (the
 * loader shows while they load and gives way to the delay state after), and choosing one stores it as the operative
 * card before the flow moves on.
 */
@RunWith(RobolectricTestRunner::class)
class CardBlockSelectionViewModelTest {
    private val debit = DebitCardModel("c1", null, "1234", null, null, null, CardState.ACTIVE)
    private val other = DebitCardModel("c2", null, "5678", null, null, null, CardState.ACTIVE)
    /**
     * Ids passed to saveSelectedIxraRio, taken from the saved item's Identifiable id.
     */
    private val selected = mutableListOf<String>()
    private val loading = LoadingViewModelManager()

    /**
     * The Providers are given in the order the factory's create takes them. get() builds the view
     * model once for each test instance.
     */
    private val viewModel = CardBlockSelectionViewModel_Factory.create(
        Provider {
            GetBlockableCardsListUseCase(fake<CardScaFlow> { n, _ -> check(n == "getAccounts") { n }; listOf(debit, other) }, UnconfinedDispatchers)
        },
        Provider {
            SelectCardUseCase(
                fake<OperativeCardSelectionRepository> { n, a ->
                    check(n == "saveSelectedIxraRio") { n }
                    selected += (a[0] as Identifiable).id
                },
                fake<IxraRioRepository> { n, _ -> check(n == "getSelectedIxraRio") { n }; other },
                UnconfinedDispatchers,
            )
        },
        Provider { fake() },
        Provider { loading },
        Provider { NoErrorExpected },
    ).get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theBlockableCardsAreListedAndTheLoaderEnds() {
        // Before getCards runs, the state is already Loading.
        assertEquals(CardBlockSelectionViewModel.Loading, viewModel.state.value)
        viewModel.getCards()
        idle()
        // The list keeps the order the fake returned: debit first, then other.
        assertEquals(CardBlockSelectionViewModel.SuccessCardList(listOf<CardModel>(debit, other)), viewModel.state.value)
        assertTrue(loading.state.value is LoadingViewModelManager.LoadingState.DelayState)
    }

    @Test
    fun aChosenCardIsStoredBeforeTheFlowMovesOn() {
        val events = mutableListOf<CardBlockSelectionViewModel.ViewEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        // Idling here lets the collector launched on MainScope start before selectCard is called.
        idle()
        viewModel.selectCard(other)
        idle()
        // Only the chosen card's id, "c2", is saved, and only once.
        assertEquals(listOf("c2"), selected)
        assertEquals(listOf<CardBlockSelectionViewModel.ViewEvent>(CardBlockSelectionViewModel.CardSelected), events)
    }
}
