/*
 * Builds the container view model through its generated factory from Provider lambdas. Real use
 * cases sit over fakes that log each call into `calls` under a prefix naming the fake. Each test
 * calls the view model's public methods and drains the Robolectric main looper so launched work
 * finishes. It then compares the events collected on MainScope, the logged calls, or the shared
 * product context.
 */
package com.calnono.one.cards.ui.feature

import app.access2.AccessTypeStore
import app.cards.filter2.BraveTecHolder
import cards.detailsource.DalveNexStore
import cardsettings.CardFilterSettings
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.common.navigation.CardAccessType
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.domain.usecase.GetCardsAccessTypeUseCase
import com.calnono.one.cards.domain.usecase.RemoveAccessTypeUseCase
import com.calnono.one.cards.domain.usecase.filter.RemoveCardFilterUseCase
import com.calnono.one.cards.ui.feature.CardContainerViewModel.AccessTypeEvent
import com.calnono.one.cards.ui.feature.CardContainerViewModel.TransactionEvent
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The cards container, built by its factory over the stored access type, the card filter and the product context: the
 * stored entry reaches the screen, the entry and the filter are cleared on request, the
 * business context is set on the shared product context, and a filter change hands on only its transaction type.
 */
@RunWith(RobolectricTestRunner::class)
class CardContainerViewModelTest {

    /**
     * Entries appear in call order, each prefixed with the fake that received the call, so order
     * and target are both asserted.
     */
    private val calls = mutableListOf<String>()
    private val scope = MainScope()
    private val productContext = ProductContext.DefaultProductContext()
    /**
     * `get` answers TO_RELATED_CARD_TRANSACTIONS; every other call, such as `remove`, answers
     * Unit.
     */
    private val accessTypes = fake<AccessTypeStore> { name, _ ->
        calls += "access.$name"
        if (name == "get") CardAccessType.TO_RELATED_CARD_TRANSACTIONS else Unit
    }
    /**
     * Logs the method name with its argument list. The exact list asserted in the clearing test
     * shows none of those three calls touch this source.
     */
    private val source = fake<DalveNexStore> { name, args -> calls += "source.$name${args.toList()}"; Unit }
    private val filter = fake<BraveTecHolder> { name, _ -> calls += "filter.$name"; Unit }
    /**
     * `get()` invokes each Provider to build the view model, so the use cases are created here,
     * once per test instance.
     */
    private val viewModel = CardContainerViewModel_Factory.create(
        Provider { GetCardsAccessTypeUseCase(accessTypes, source, UnconfinedIoDispatchers) },
        Provider { RemoveCardFilterUseCase(filter, UnconfinedIoDispatchers) },
        Provider { NoErrorExpected },
        Provider<ProductContext> { productContext },
        Provider { RemoveAccessTypeUseCase(accessTypes, UnconfinedIoDispatchers) }
    ).get()

    /**
     * Cancelling stops the collectors each test launched on MainScope.
     */
    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theStoredEntryReachesTheScreen() {
        val events = mutableListOf<AccessTypeEvent>()
        // Subscribes before `getAccessType` so the collector is in place when the event is
        // emitted.
        viewModel.accessTypeState.onEach { events += it }.launchIn(scope)

        viewModel.getAccessType()
        // MainScope runs on the main dispatcher, which Robolectric backs with the main looper;
        // idling it runs the queued work before asserting.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(AccessTypeEvent.OnAccessType(CardAccessType.TO_RELATED_CARD_TRANSACTIONS)), events)
    }

    @Test
    fun theEntryAndTheFilterAreClearedAndTheBusinessContextIsShared() {
        viewModel.removeCardsAccessType()
        viewModel.removeCardFilter()
        viewModel.updateProductContext(ProductContext.Type.MY_BUSINESS)
        ShadowLooper.idleMainLooper()

        // Only the removal calls reach the fakes, in the order the view model's methods were
        // called; updating the product context logs nothing.
        assertEquals(listOf("access.remove", "filter.remove"), calls)
        assertEquals(ProductContext.Type.MY_BUSINESS, productContext.type)
    }

    @Test
    fun aFilterChangeHandsOnItsTransactionType() {
        val events = mutableListOf<TransactionEvent>()
        viewModel.transactionState.onEach { events += it }.launchIn(scope)

        // Only the transaction type of this model reaches the emitted event; the settings fake is
        // just there to build the model.
        viewModel.updateTransactions(BraveTecModel(transactionType = BraveTecModel.TransactionType.NEXT_SETTLEMENT, cardsConfig = fake<CardFilterSettings>()))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(TransactionEvent.Update(BraveTecModel.TransactionType.NEXT_SETTLEMENT)), events)
    }
}
