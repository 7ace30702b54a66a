/*
 * Checks how AmortizationPlanFiltersViewModel.applyFilter validates amount ranges. A range of 50
 * to 100 ends in ValidatedFilters carrying the filter, with ErrorState Idle. A range of 100 to 50
 * sets ErrorState.Data(amountError = true) and leaves ContentState Idle. The filter holder,
 * TimeManager and Store fakes answer only get, with null, and any other member throws.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import android.os.Looper
import app.amortization.AmortizationPlanTransactionFilterModel
import app.filter4.FilterHolder
import app.store.Store
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.loans.domain.usecase.amortizationplan.filter.GetAmortizationPlanTransactionFilterUseCase
import filter.AmountFilter
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AmortizationPlanFiltersViewModelTest {

    private val viewModel = AmortizationPlanFiltersViewModel(
        NoErrorExpected,
        GetAmortizationPlanTransactionFilterUseCase(fake<FilterHolder> { n, _ -> if (n == "get") null else error(n) }, UnconfinedIoDispatchers),
        fake<TimeManager> { n, _ -> if (n == "get") null else error(n) },
        fake<Store> { n, _ -> if (n == "get") null else error(n) }
    )

    /**
     * Builds the filter from decimal strings, applies it, then idles the Robolectric main looper
     * so the view model's main-thread work is done before the states are read.
     */
    private fun apply(from: String, to: String) {
        viewModel.applyFilter(AmortizationPlanTransactionFilterModel(amountFilter = AmountFilter(BigDecimal(from), BigDecimal(to))))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAmountRangeInOrderIsValidated() {
        apply("50", "100")
        // The cast fails the test with an exception if the content state is anything other than
        // ValidatedFilters.
        assertEquals(BigDecimal("100"), (viewModel.contentState.value as AmortizationPlanFiltersViewModel.ContentState.ValidatedFilters).filters.amountFilter?.to)
        assertEquals(AmortizationPlanFiltersViewModel.ErrorState.Idle, viewModel.errorState.value)
    }

    @Test
    fun anUpperAmountBelowTheLowerOneIsAnAmountError() {
        apply("100", "50")
        assertEquals(AmortizationPlanFiltersViewModel.ErrorState.Data(amountError = true), viewModel.errorState.value)
        assertEquals(AmortizationPlanFiltersViewModel.ContentState.Idle, viewModel.contentState.value)
    }
}
