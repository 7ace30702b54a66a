/*
 * Checks how the scheduled transfers list filters transfers by search text. It uses the real
 * search use case and search implementation over two built transfers. Each search passes both
 * transfers and idles the main looper before the view state is read.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.list

import android.os.Looper
import app.domain.transactions.Account2
import app.domain.transactions.Transaction
import app.domain.transactions.TransactionType2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.scheduled.transfer.domain.usecase.SearchMelmeRenUseCase
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pG.MelmeRenSearchImpl

@RunWith(RobolectricTestRunner::class)
class ScheduledTransfersListViewModelTest {

    private val dispatchers = UnconfinedDispatchers

    /**
     * Builds a transfer whose source and target are the same account. The transfer's title
     * includes the alias, and its amount is in euro.
     */
    private fun transfer(alias: String, iban: IbanModel, amount: String): Transaction {
        val source = object : Account2 {
            override val iban = iban
            override val alias = alias
            override val isActive = true
            override val displayName = alias
            override val balance = AmountModel()
        }
        return object : Transaction {
            override val title = "Standing order $alias"
            override val date = Date(0)
            override val description = ""
            override val sourceAccount = source
            override val targetAccount = source
            override val amount = AmountModel(BigDecimal(amount), CurrencyModel.EURO)
            /**
             * type throws if read, so the search must not depend on it.
             */
            override val type: TransactionType2 get() = error("unused")
        }
    }

    private val rent = transfer("Rent", IbanModel("PL", "61", "109010140000071219812874"), "700.00")
    private val gym = transfer("Gym", IbanModel("PL", "27", "114020040000300201355387"), "12.50")

    /**
     * Runs one search over rent and gym and returns the state after the main looper has been
     * idled.
     */
    private fun ScheduledTransfersListViewModel.search(text: String): ScheduledTransfersListViewState {
        onSearchTextChanged(text, listOf(rent, gym))
        shadowOf(Looper.getMainLooper()).idle()
        return viewState.value
    }

    @Test
    fun `the loaded transfers are filtered by alias, IBAN digits or amount with either decimal separator`() {
        val viewModel = ScheduledTransfersListViewModel(
            SearchMelmeRenUseCase(MelmeRenSearchImpl(), dispatchers),
            NoErrorExpected,
        )
        // Matching on the alias ignores case.
        assertEquals(listOf(rent), viewModel.search("RENT").transfers)
        // The check digits "27" followed by the start of gym's account digits "114020" give
        // "27114020", which matches gym only.
        assertEquals(listOf(gym), viewModel.search("27114020").transfers)
        // A comma separator with a currency word still matches 12.50 EUR.
        assertEquals(listOf(gym), viewModel.search("12,50 eur").transfers)
        // Empty text lists every transfer in the order given.
        assertEquals(listOf(rent, gym), viewModel.search("").transfers)
        val none = viewModel.search("insurance")
        // With no match the list is empty, yet showSearch stays true.
        assertEquals(emptyList<Transaction>() to true, none.transfers to none.showSearch)
    }
}
