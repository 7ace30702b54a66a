/*
 * Checks the card step of changing a card's payment method. One PaymentMethodFlow fake serves both
 * use cases. It accepts only getAvailablePaymentMethods for card "c1" and returns the given
 * result. The view model shares that result through a MapStore holding RalleLioSharedState. On
 * success it also selects the card through SelectCardUseCase. fetch subscribes to effects, idles
 * so the collector runs, asks for the card's methods, idles again and returns what was emitted.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.card_selection

import android.os.Looper
import app.bills.state.PaymentOption
import app.bills.state.ProductsError
import app.cards.model.DebitCardModel
import app.core.result.Result2
import app.operative.PaymentMethodFlow
import app.store.MapStore
import cards.operative2.IxraRioRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetAvailableCardsUseCase
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetAvailablePaymentMethodsUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.SelectCardUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.selection.RalleLioSharedState

@RunWith(RobolectricTestRunner::class)
class RalleLioCardSelectionViewModelTest {

    private val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.values().first())
    /**
     * The store key is the shared state's canonical class name. The not-null assertion holds
     * because the class is neither local nor anonymous.
     */
    private val key = RalleLioSharedState::class.java.canonicalName!!
    /**
     * Seeded with a default shared state under that key; the first test reads the methods back
     * from the same key.
     */
    private val store = MapStore().apply { put(key, RalleLioSharedState()) }
    private val saved = mutableListOf<String>()

    private fun fetch(methods: Result2<List<PaymentOption>, ProductsError>): List<RalleLioCardSelectionViewModel.Effect> {
        val io = UnconfinedIoDispatchers
        // A wrong member or a card id other than "c1" fails the check, naming the member.
        val payments = fake<PaymentMethodFlow> { name, args -> check(name == "getAvailablePaymentMethods" && args[0] == "c1") { name }; methods }
        val viewModel = RalleLioCardSelectionViewModel(
            store,
            GetAvailableCardsUseCase(payments, io),
            GetAvailablePaymentMethodsUseCase(payments, io),
            SelectCardUseCase(fake<OperativeCardSelectionRepository> { _, args -> saved += (args[0] as Identifiable).id; Unit },
                fake<IxraRioRepository> { _, _ -> card }, io),
            LoadingViewModelManager(),
            NoErrorExpected
        )
        val effects = mutableListOf<RalleLioCardSelectionViewModel.Effect>()
        viewModel.effects.onEach { effects += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.fetchAvailablePaymentMethods(card)
        shadowOf(Looper.getMainLooper()).idle()
        return effects
    }

    @Test
    fun theCardsPaymentMethodsAreSharedAndTheCardIsSelected() {
        val methods = listOf<PaymentOption>(PaymentOption.MonthlyPayment())
        assertEquals(listOf(RalleLioCardSelectionViewModel.Effect.NavigateToNextStep), fetch(Result2.Success(methods)))
        assertEquals(methods, store.get<RalleLioSharedState>(key)!!.availablePaymentMethods)
        // Success stores the methods in the shared state and saves "c1" as the selected card.
        assertEquals(listOf("c1"), saved)
    }

    @Test
    fun aRefusedLookupShowsTheServiceMessageWithoutSelecting() {
        assertEquals(listOf(RalleLioCardSelectionViewModel.Effect.ServiceError("no methods")), fetch(Result2.Failure(ProductsError.GenericError("no methods"))))
        // A failure becomes a ServiceError carrying the GenericError's message, and no card is
        // saved.
        assertEquals(emptyList<String>(), saved)
    }
}
