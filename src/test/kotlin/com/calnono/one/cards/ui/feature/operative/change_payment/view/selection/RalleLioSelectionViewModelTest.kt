/*
 * Checks the step where a new payment method is chosen for a card. The view model comes from
 * RalleLioSelectionViewModelFactory over a MapStore whose shared state lists the monthly and
 * fixed-fee options. A card repository fake returns the selected card, and a PaymentMethodFlow
 * fake returns the current fixed fee. After the initial load fills the UI state, a new amount is
 * set and validateForm emits ValidForm or InvalidForm into the events list. The shared state is
 * then read back to see what validation left in it.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.selection

import android.os.Looper
import app.bills.state.PaymentOption
import app.core.result.Result2
import app.cards.model.DebitCardModel
import app.operative.PaymentMethodFlow
import app.store.MapStore
import cards.operative2.IxraRioRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetSelectedCardUseCase
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetSelectedPaymentMethodUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.selection.RalleLioSharedState

@RunWith(RobolectricTestRunner::class)
class RalleLioSelectionViewModelTest {

    private val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.ACTIVE)
    /**
     * The current method: a fixed fee of 10.0, written with scale 1.
     */
    private val current = PaymentOption.FixedFee(AmountModel(BigDecimal("10.0")), description = "fixed")
    private val monthly = PaymentOption.MonthlyPayment()
    private val store = MapStore().apply {
        put(RalleLioSharedState::class.java.canonicalName!!, RalleLioSharedState(availablePaymentMethods = listOf(monthly, current)))
    }
    /**
     * ValidationState values emitted on uiEvents; a new test instance starts with an empty list.
     */
    private val events = mutableListOf<RalleLioSelectionViewModel.ValidationState>()

    private fun viewModel(): RalleLioSelectionViewModel {
        val cards = fake<IxraRioRepository> { name, _ -> check(name == "getSelectedIxraRio"); card }
        // getPaymentMethod must be called with a null argument; anything else fails the check.
        val payments = fake<PaymentMethodFlow> { name, args -> check(name == "getPaymentMethod" && args[0] == null); Result2.Success(current) }
        val viewModel = RalleLioSelectionViewModelFactory.createViewModel(
            store, GetSelectedCardUseCase(cards, UnconfinedIoDispatchers),
            GetSelectedPaymentMethodUseCase(payments, UnconfinedIoDispatchers), LoadingViewModelManager(), NoErrorExpected
        )
        // Both flows get collectors on MainScope before the single idle, which runs them along
        // with the initial load.
        viewModel.uiState.launchIn(MainScope())
        viewModel.uiEvents.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun theFetchedCardAndPaymentMethodFillTheScreenAndANewAmountIsStoredOnceValid() {
        val viewModel = viewModel()
        val state = viewModel.uiState.value
        assertEquals(card, state.cardModel)
        // The fetched fixed fee is both the older and the selected method and fills the fixed-fee
        // option; the monthly option comes from the stored list.
        assertEquals(current, state.olderPaymentMethodModel)
        assertEquals(current, state.selectedPaymentMethodModel)
        assertEquals(current, state.fixedFeePaymentMethodOption)
        assertEquals(monthly, state.monthlyPaymentMethodOption)
        assertTrue(state.enableContinueButton)

        // 25 differs from the current 10.0, so the form is expected to validate.
        viewModel.updateAmount(AmountModel(BigDecimal("25")))
        viewModel.validateForm()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(RalleLioSelectionViewModel.ValidForm), events)
        val shared = store.get<RalleLioSharedState>(RalleLioSharedState::class.java.canonicalName!!)!!
        // Validation stores the method fetched at load as the older one and puts the new amount of
        // 25 in the selected method.
        assertEquals(current, shared.olderPaymentMethod)
        assertEquals(AmountModel(BigDecimal("25")), shared.selectedPaymentMethod?.value)
    }

    @Test
    fun theSameAmountWrittenWithAnotherScaleIsNotAChange() {
        val viewModel = viewModel()
        // BigDecimal("10.00") has scale 2 against the current 10.0's scale 1, so equals tells them
        // apart though compareTo gives 0. The test expects them to count as the same amount.
        viewModel.updateAmount(AmountModel(BigDecimal("10.00")))
        viewModel.validateForm()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(RalleLioSelectionViewModel.InvalidForm), events)
        // The shared selected method stays the current 10.0 fee.
        assertEquals(current, store.get<RalleLioSharedState>(RalleLioSharedState::class.java.canonicalName!!)!!.selectedPaymentMethod)
    }
}
