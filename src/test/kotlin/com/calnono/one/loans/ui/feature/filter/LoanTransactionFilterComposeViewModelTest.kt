/*
 * Tests that LoanTransactionFilterComposeViewModel saves an amount range given in order and
 * refuses a reversed one. save builds the view model over real Get and Set BraraTec use cases on a
 * BraraTecRepository backed by an in-memory MapCacheStore. It then subscribes to effects, saves
 * through uiState's saveFilterClick and returns the effects emitted. A range of 50 to 100 emits
 * FilterSaved and is stored, while 100 to 50 emits FilterAmountError and leaves the holder empty.
 */
package com.calnono.one.loans.ui.feature.filter

import android.os.Looper
import app.cache2.MapCacheStore
import app.loan.filter.BraraTecDataSource
import app.loan.filter.BraraTecRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.loans.domain.usecase.filter.GetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.filter.SetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.selected.GetSelectedLoanUseCase
import filter.AmountFilter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loan.filter.LoanFilter
import loan.model.LoanModel
import loans2.FakeLoansRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class LoanTransactionFilterComposeViewModelTest {

    /**
     * One holder per test instance, read directly after save to check what reached storage.
     */
    private val holder = BraraTecRepository(BraraTecDataSource(MapCacheStore()))

    private fun save(from: Long, to: Long): List<LoanTransactionFilterComposeViewModel.FilterEffect> {
        val io = UnconfinedIoDispatchers
        val viewModel = LoanTransactionFilterComposeViewModel(
            GetSelectedLoanUseCase(FakeLoansRepository(LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel())), io),
            GetBraraTecUseCase(holder, io), SetBraraTecUseCase(holder, io),
            NoErrorExpected,
            LoadingViewModelManager(), fake()
        )
        val effects = mutableListOf<LoanTransactionFilterComposeViewModel.FilterEffect>()
        viewModel.effects.onEach { effects += it }.launchIn(MainScope())
        // The first idle lets the start-up work fill uiState, which must be non-null or the !!
        // below fails. The second idle runs the save itself.
        shadowOf(Looper.getMainLooper()).idle()
        // BigDecimal.valueOf turns the Long bounds into the amounts the view model compares; for
        // example, 100 and 50 give a maximum below the minimum.
        viewModel.uiState.value!!.saveFilterClick(LoanFilter(amountFilter = AmountFilter(BigDecimal.valueOf(from), BigDecimal.valueOf(to))))
        shadowOf(Looper.getMainLooper()).idle()
        return effects
    }

    @Test
    fun aValidAmountRangeIsSaved() {
        assertEquals(listOf(LoanTransactionFilterComposeViewModel.FilterEffect.FilterSaved), save(50, 100))
        assertEquals(AmountFilter(BigDecimal.valueOf(50), BigDecimal.valueOf(100)), holder.get()?.amountFilter)
    }

    @Test
    fun aMaximumBelowTheMinimumIsRefusedAndNotSaved() {
        assertEquals(listOf(LoanTransactionFilterComposeViewModel.FilterEffect.FilterAmountError), save(100, 50))
        assertEquals(null, holder.get())
    }
}
