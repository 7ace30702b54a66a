/*
 * Builds StoreBudgetViewModel through its factory from real budget and expense use cases. The
 * balance repository always succeeds with the given expenses, and the value range is 500 to 1000.
 * The tests read the budget flow's value right after construction, so the default budget is
 * expected to be ready synchronously under the unconfined io dispatcher.
 */
package com.calnono.one.expenses.ui.feature.budget

import app.balance.MonthBalanceEntryModel
import app.balance.MonthBalanceModel
import app.core.result.Result2
import app.di.observer.BudgetCallbacks
import app.metrics.ValueRange
import balance.BalanceRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.observer.ObserverDispatcher
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.expenses.domain.usecase.budget.GetExpensesBudgetUseCase
import com.calnono.one.expenses.domain.usecase.budget.SaveExpensesBudgetUseCase
import com.calnono.one.expenses.domain.usecase.expenses.GetExpensesAndIncomesUseCase
import currency.format.CurrencyFormatOptions
import globalposition.alerts.GlobalPositionAlertManager
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreBudgetViewModelTest {

    private fun amounts(vararg v: Int) = v.map { AmountModel(BigDecimal(it), CurrencyModel.ZLOTY) }

    // No budget is stored (the preferences are null), so the view model works out a default one.
    private fun viewModel(expenses: MonthBalanceEntryModel): StoreBudgetViewModel {
        val dispatchers = UnconfinedIoDispatchers
        val prefs = fake<GlobalPositionAlertManager> { _, _ -> null }
        val balance = object : BalanceRepository {
            override val balance get() = Result2.Success(MonthBalanceModel(CurrencyModel.ZLOTY, expenses = expenses))
        }
        return StoreBudgetViewModelFactory.newInstance(
            GetExpensesBudgetUseCase(prefs, dispatchers, fake<BudgetCallbacks> { _, _ -> null }, ObserverDispatcher()),
            SaveExpensesBudgetUseCase(prefs, dispatchers),
            GetExpensesAndIncomesUseCase(balance, dispatchers),
            fake<CurrencyFormatOptions> { n, _ -> if (n == "getCurrencyModel") CurrencyModel.ZLOTY else null },
            object : ValueRange { override val minValue = 500; override val maxValue = 1000 },
        )
    }

    @Test
    fun withoutAStoredBudgetTheBudgetIsTheAverageMonthlyExpense() {
        val vm = viewModel(MonthBalanceEntryModel(CurrencyModel.ZLOTY, amounts(-1600, -2500, -4010)))
        // The amounts are negative, so the average works on magnitudes: (1600 + 2500 + 4010) / 3 =
        // 2703.33, and the .33 is dropped. 2703 is above maxValue 1000, so this default is not
        // clamped to the range.
        assertEquals(AmountModel(BigDecimal(2703), CurrencyModel.ZLOTY), vm.getBudgetFlow().value)
    }

    @Test
    fun withoutExpensesTheBudgetIsTheConfiguredMaximum() {
        val vm = viewModel(MonthBalanceEntryModel(CurrencyModel.ZLOTY))
        // The entry is built with only a currency. With no amounts to average, the expected budget
        // is maxValue, 1000.
        assertEquals(AmountModel(BigDecimal(1000), CurrencyModel.ZLOTY), vm.getBudgetFlow().value)
    }
}
