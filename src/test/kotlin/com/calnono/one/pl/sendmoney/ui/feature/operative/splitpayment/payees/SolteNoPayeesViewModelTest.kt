/*
 * Checks that SolteNoPayeesViewModel, given no payee list, fetches payees through the real use
 * case over a faked transfer port, then updates its state and sends an action. Success puts the
 * payees in the state and reports them as loaded, while a failure leaves the list empty and
 * dismisses the screen. Loading ends in both cases.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.payees

import android.os.Looper
import app.core.result.Result2
import app.port.TransferPort
import app.presentation.splitpayment.SplitPaymentAction
import app.sendmoney.models.PolishPayeeModel
import app.sendmoney.models.SplitPaymentError
import beneficiary.Beneficiary
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.FetchPayeesForSplitPaymentUseCase
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SolteNoPayeesViewModelTest {
    private val payee = PolishPayeeModel(
        Beneficiary("1", "Office", "Office", BankIdentifierModelType.IBAN, "27114020040000300201355387", "Tax office",
            CurrencyModel.ZLOTY, true, false), true, "VAT", "5260250274")
    private val dispatchers = UnconfinedDispatchers

    private fun load(answer: Result2<List<PolishPayeeModel>, SplitPaymentError>): Pair<SolteNoPayeesViewModel, List<SplitPaymentAction>> {
        // Only the Polish payee load is expected; any other call fails the test.
        val port = fake<TransferPort> { n, _ ->
            if (n == "loadPolishPayees") answer else error(n)
        }
        val viewModel = SolteNoPayeesViewModel(FetchPayeesForSplitPaymentUseCase(port, dispatchers),
            NoErrorExpected)
        val effects = mutableListOf<SplitPaymentAction>()
        // Collection starts before showPayees, and idling the looper afterwards lets the fetch and
        // its action finish.
        viewModel.effects.onEach { effects += it }.launchIn(CoroutineScope(Dispatchers.Main.immediate))
        // A null list is the case that makes the view model fetch the payees itself.
        viewModel.showPayees(null)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to effects
    }

    @Test
    fun `with no list given the payees are fetched, shown and reported`() {
        val (viewModel, effects) = load(Result2.Success(listOf(payee)))
        assertEquals(listOf(payee) to false, viewModel.stateFlow.value.let { it.recipients to it.showLoading })
        // The loaded list is passed on in the action as well as kept in the state.
        assertEquals(listOf(SplitPaymentAction.PayeesLoaded(listOf(payee))), effects)
    }

    @Test
    fun `a failed fetch dismisses the screen`() {
        val (viewModel, effects) = load(Result2.Failure(SplitPaymentError.GenericError))
        assertEquals(listOf(SplitPaymentAction.Dismissed), effects)
        // The failure leaves no recipients, and the loading flag is still turned off.
        assertEquals(emptyList<PolishPayeeModel>() to false, viewModel.stateFlow.value.let { it.recipients to it.showLoading })
    }
}
