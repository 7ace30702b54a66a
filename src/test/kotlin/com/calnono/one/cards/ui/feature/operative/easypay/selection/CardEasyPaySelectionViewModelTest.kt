/*
 * Checks the order and the empty case of the purchase list that the easy-pay selection step shows
 * after getValidProductsList reads getEasyPayFeeList through GetValidEasyPayTransactionsUseCase.
 * shownState returns the ids of the shown purchases when the state is TransactionList, and the
 * state itself otherwise, so one assertEquals covers both.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.selection

import android.os.Looper
import app.cards.model.DebitCardModel
import app.operative.EasyPayFlow
import card.model2.CardTransactionModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.operative.easypay.GetValidEasyPayTransactionsUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.SetUpEasyPayUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import easypay.model.EasyPayData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class CardEasyPaySelectionViewModelTest {

    private val card = DebitCardModel("card-1", null, "1234", null, null, null, CardState.ACTIVE)
    /**
     * The month index is day % 3 and the day of the month is day. So 3, 28 and 14 fall in months
     * 0, 1 and 2: by full date the order would be 14, 28, 3, while by day of the month it is 28,
     * 14, 3.
     */
    private fun purchase(id: String, day: Int) =
        EasyPayData(card, CardTransactionModel(id, card, id, AmountModel(), operationDate = GregorianCalendar(2024, day % 3, day).time))

    private fun shownState(fees: List<EasyPayData>): Any {
        val flow = fake<EasyPayFlow> { n, _ ->
            if (n == "getEasyPayFeeList") ArrayList(fees) else error(n)
        }
        val dispatchers = UnconfinedIoDispatchers
        val viewModel = CardEasyPaySelectionViewModel(SetUpEasyPayUseCase(flow, dispatchers), GetValidEasyPayTransactionsUseCase(flow, dispatchers),
            NoErrorExpected, LoadingViewModelManager())
        viewModel.getValidProductsList()
        shadowOf(Looper.getMainLooper()).idle()
        // Each shown entry's config id is the purchase id given to purchase.
        return viewModel.viewState.value.let { if (it is CardEasyPaySelectionViewModel.ViewState.TransactionList) it.validProductsList.map { p -> p.config!!.id } else it }
    }

    @Test
    fun purchasesAreOfferedLatestDayOfTheMonthFirst() {
        // The input order 3, 28, 14 differs from the expected 28, 14, 3, so the assertion checks
        // the view model's own ordering.
        assertEquals(listOf("day 28", "day 14", "day 3"), shownState(listOf(purchase("day 3", 3), purchase("day 28", 28), purchase("day 14", 14))))
    }

    @Test
    fun noPurchasesMeansNotEnoughProducts() {
        // An empty fee list gives NotEnoughProducts rather than an empty TransactionList.
        assertEquals(CardEasyPaySelectionViewModel.ViewState.NotEnoughProducts, shownState(emptyList()))
    }
}
