/*
 * Wires the selection view model to a stub SCA flow that offers one card and to a real select-card
 * use case over two fakes. The view model is built as a field, so its load of valid cards is
 * queued when the test instance is created and runs at the first looper idle. The test then
 * selects that card by id and checks the saved identifier and the effect emitted.
 */
package com.calnono.one.cards.ui.feature.operative.activate.selection

import android.os.Looper
import app.cards.model.DebitCardModel
import app.operative.ScaFlow
import cards.operative2.IxraRioRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.activate.GetValidCardsForActivationUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.SelectCardUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import domain.OperativeCardSelectionRepository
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

/**
 * Choosing the card to activate: the screen opens on the cards the operative offers, with the loader showing, and
 * choosing one keeps it as the operative's card before the screen moves on.
 */
@RunWith(RobolectricTestRunner::class)
class CardActivationSelectionViewModelTest {

    private val scope = MainScope()
    private val card = DebitCardModel("c-7", "Daily", "4111", null, null, null, CardState.ACTIVE)
    /**
     * Receives every identifier passed to `saveSelectedIxraRio`, in call order.
     */
    private val selected = mutableListOf<Identifiable>()
    private val loading = LoadingViewModelManager()
    private val viewModel = CardActivationSelectionViewModel(
        GetValidCardsForActivationUseCase(object : ScaFlow {
            override fun getAvailability(id: String?) = error("not used")
            // The offered cards; `getAvailability` throws, so the load must not check
            // availability.
            override fun getPaymentAccounts() = listOf(card)
        }, UnconfinedIoDispatchers),
        SelectCardUseCase(
            fake<OperativeCardSelectionRepository> { name, args ->
                if (name == "saveSelectedIxraRio") selected += args[0] as Identifiable else error(name)
            },
            fake<IxraRioRepository> { name, _ -> if (name == "getSelectedIxraRio") card else error(name) },
            UnconfinedIoDispatchers,
        ),
        NoErrorExpected,
        loading,
    )

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theActivatableCardsAreListedAndTheChosenOneIsKept() {
        val effects = mutableListOf<CardActivationSelectionViewModel.Effect>()
        viewModel.effects.onEach { effects += it }.launchIn(scope)
        // The effects collector is subscribed first; idling then runs the card load queued at
        // construction.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CardActivationSelectionViewModel.State.OnGetValidCards(listOf(card)), viewModel.state.value)
        // After the load, the shared loader is in its message-showing state.
        assertTrue(loading.state.value is LoadingViewModelManager.LoadingState.ShowMessageState)

        // The id matches the offered card's id, and the recorded selection keeps it as a
        // CustomIdentifiable.
        viewModel.onProductSelected(CustomIdentifiable("c-7"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Identifiable>(CustomIdentifiable("c-7")), selected)
        // Exactly one ProductSelected effect follows the saved selection.
        assertEquals(listOf(CardActivationSelectionViewModel.Effect.ProductSelected), effects)
    }
}
