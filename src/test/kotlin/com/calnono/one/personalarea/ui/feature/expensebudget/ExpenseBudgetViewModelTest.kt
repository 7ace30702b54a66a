/*
 * Runs the budget view model over the real expenses-and-incomes use case and a balance repository
 * that returns one month with the given expenses. It also gets currency options answering ZLOTY, a
 * fixed 500 to 1000 value range and a loading manager. One test loads a month and checks the whole
 * state; the other calls the step helpers directly.
 */
package com.calnono.one.personalarea.ui.feature.expensebudget

import app.balance.MonthBalanceEntryModel
import app.balance.MonthBalanceModel
import app.core.result.Result2
import app.metrics.ValueRange
import balance.BalanceRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.expenses.domain.usecase.expenses.GetExpensesAndIncomesUseCase
import currency.format.CurrencyFormatOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class ExpenseBudgetViewModelTest {

    private fun amounts(vararg v: Int) = v.map { AmountModel(BigDecimal(it), CurrencyModel.ZLOTY) }

    private fun viewModel(expenses: MonthBalanceEntryModel): ExpenseBudgetViewModel {
        val repository = object : BalanceRepository {
            // A getter, so each read builds a new successful balance.
            override val balance get() = Result2.Success(MonthBalanceModel(CurrencyModel.ZLOTY, expenses = expenses))
        }
        val dispatchers = UnconfinedIoDispatchers
        // Every other currency option answers null.
        val config = fake<CurrencyFormatOptions> { n, _ -> if (n == "getCurrencyModel") CurrencyModel.ZLOTY else null }
        val range = object : ValueRange { override val minValue = 500; override val maxValue = 1000 }
        return ExpenseBudgetViewModel(
            GetExpensesAndIncomesUseCase(repository, dispatchers), config, range, LoadingViewModelManager(),
            NoErrorExpected,
        )
    }

    @Test
    fun loadedExpensesSetTheSliderBoundsAndSteps() {
        val expenses = MonthBalanceEntryModel(CurrencyModel.ZLOTY, amounts(-1600, -2500, -4010), amounts(-4010)[0])
        val vm = viewModel(expenses)

        vm.getMonthlyBalance(null)

        // Budget = average in the configured currency; 80% of 1600 down to 1200; 120% of 4010 up to 4900.
        val budget = AmountModel(BigDecimal(2703), CurrencyModel.ZLOTY)
        // The average is 8110 / 3 = 2703.33, kept as 2703. Both step counts asserted in this class
        // fit range divided by step, minus one: (4900 - 1200) / 100 - 1 = 36 here, and 4800 / 100
        // - 1 = 47 below.
        assertEquals(
            ExpenseBudgetViewModel.State(budget, BigDecimal(1200), BigDecimal(4900), 100, 36, budget, true),
            vm.state.value,
        )
    }

    @Test
    fun buttonStepIsAHundredthOfTheRangeMagnitude() {
        val vm = viewModel(MonthBalanceEntryModel(CurrencyModel.ZLOTY))
        assertEquals(100, vm.computeButtonsStep(BigDecimal.ZERO, BigDecimal(4800)))
        // Widening the range from 4800 to 4850 raises the button step from 100 to 101.
        assertEquals(101, vm.computeButtonsStep(BigDecimal.ZERO, BigDecimal(4850)))
        assertEquals(47, vm.computeSliderStepsCount(BigDecimal.ZERO, BigDecimal(4800), 100))
    }
}
