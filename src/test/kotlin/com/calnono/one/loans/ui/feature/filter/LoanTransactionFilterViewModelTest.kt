/*
 * Runs LoanTransactionFilterViewModel over a FakeLoansRepository holding a loan whose balance is
 * ten zloty, plus a BraraTecRepository over an in-memory MapCacheStore that the test also reads.
 * viewModel() idles the main looper so the start-up loads finish before any state is checked. The
 * test then checks that setBraraTec replaces the stored filter.
 */
package com.calnono.one.loans.ui.feature.filter

import android.os.Looper
import app.cache2.MapCacheStore
import app.currency2.zloty
import app.loan.filter.BraraTecDataSource
import app.loan.filter.BraraTecRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.loans.domain.usecase.filter.GetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.filter.SetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.selected.GetSelectedLoanUseCase
import filter.TextFilter
import java.math.BigDecimal
import loan.filter.LoanFilter
import loan.model.LoanModel
import loans2.FakeLoansRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The loan history filter screen: the loan's currency, the filter saved before and saving a new one. */
@RunWith(RobolectricTestRunner::class)
class LoanTransactionFilterViewModelTest {

    private val holder = BraraTecRepository(BraraTecDataSource(MapCacheStore()))

    private fun viewModel(): LoanTransactionFilterViewModel {
        val io = UnconfinedIoDispatchers
        // The balance currency, zloty, is what CurrencyState.Success must carry.
        val loan = LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel(BigDecimal.TEN, zloty))
        return LoanTransactionFilterViewModel(
            GetSelectedLoanUseCase(FakeLoansRepository(loan), io),
            GetBraraTecUseCase(holder, io), SetBraraTecUseCase(holder, io), NoErrorExpected
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun screenOpensWithTheLoanCurrencyAndTheSavedFilter() {
        val saved = LoanFilter(textFilter = TextFilter("rent"))
        // Stored before the view model is built, so its start-up read finds this filter and
        // reports it as FilterObtained.
        holder.setFilter(saved)
        val viewModel = viewModel()
        assertEquals(LoanTransactionFilterViewModel.CurrencyState.Success(zloty), viewModel.currencyState.value)
        assertEquals(LoanTransactionFilterViewModel.FilterState.FilterObtained(saved), viewModel.filterState.value)

        val changed = LoanFilter(textFilter = TextFilter("fee"))
        viewModel.setBraraTec(changed)
        // Idling runs the save before holder.get() reads the storage.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(changed, holder.get())
    }
}
