/*
 * Calls recalculateBudget and updateCurrentBudget on ExpenseBudgetViewModel directly. The balance
 * repository throws if it is read, so both tests also check that these methods never load
 * expenses. The currency fake answers only getCurrencyModel, and the range is 500 to 1000.
 */
package com.calnono.one.expenses.ui.feature.expenses

import app.balance.MonthBalanceEntryModel
import app.metrics.ValueRange
import balance.BalanceRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.common.GeneralBudgetModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.expenses.domain.usecase.expenses.GetExpensesAndIncomesUseCase
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class ExpenseBudgetViewModelTest {

    private fun amount(v: Int) = AmountModel(BigDecimal(v), CurrencyModel.ZLOTY)

    /**
     * JUnit 4 builds a new instance for every test, so the second test gets a view model that has
     * never been recalculated.
     */
    private val vm = ExpenseBudgetViewModelFactory.newInstance(
        GetExpensesAndIncomesUseCase(
            object : BalanceRepository { override val balance get() = error("unused") },
            UnconfinedIoDispatchers,
        ),
        fake<CurrencyFormatOptions> { n, _ ->
            if (n == "getCurrencyModel") CurrencyModel.ZLOTY else null
        },
        object : ValueRange { override val minValue = 500; override val maxValue = 1000 },
    )

    @Test
    fun recalculatingWithoutABudgetTakesTheAverageAndRoundsTheBoundsToHundreds() {
        // The amounts are negative, and the bounds are worked out from their magnitudes.
        val expenses = MonthBalanceEntryModel(CurrencyModel.ZLOTY, listOf(-1600, -2500, -4010).map(::amount), amount(-4010))

        vm.recalculateBudget(null, expenses)

        // Average 2703; 80% of the smallest month (1600) floored to 1200; 120% of the largest (4010) ceiled to 4900.
        val budget = GeneralBudgetModel(amount(2703), amount(1200), amount(4900))
        assertEquals(ExpenseBudgetViewModel.UiState.OnUpdateUI(budget, amount(2703)), vm.uiState.value)
        // The step size is 100, and the step count is (4900 - 1200) / 100 = 37.
        assertEquals(listOf(100, 37), listOf(vm.stepSize, vm.stepCount))
    }

    @Test
    fun anInputBeforeAnyRecalculationLeavesNoBudget() {
        vm.updateCurrentBudget(BigDecimal(800))
        // Even after an input, the expected state stays NoBudget, because no budget was calculated
        // first.
        assertEquals(ExpenseBudgetViewModel.UiState.NoBudget, vm.uiState.value)
    }
}
