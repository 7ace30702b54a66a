/*
 * Builds StoreBudgetViewModel from three budget and balance use cases, the currency format options
 * and a ValueRange. These last two are the same config types that the members injector sets on
 * ExpensesBudgetDialogFragment. create only keeps the five providers. get resolves them and passes
 * the values to newInstance, which calls the view model's constructor.
 */
package com.calnono.one.expenses.ui.feature.budget

import com.calnono.one.expenses.domain.usecase.budget.GetExpensesBudgetUseCase
import com.calnono.one.expenses.domain.usecase.budget.SaveExpensesBudgetUseCase
import com.calnono.one.expenses.domain.usecase.expenses.GetExpensesAndIncomesUseCase
import app.metrics.ValueRange
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider

class StoreBudgetViewModelFactory(
    private val getExpensesBudgetUseCase: Provider<GetExpensesBudgetUseCase>,
    private val saveExpensesBudgetUseCase: Provider<SaveExpensesBudgetUseCase>,
    private val getExpensesAndIncomesUseCase: Provider<GetExpensesAndIncomesUseCase>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val expensesConfig: Provider<ValueRange>
) : Factory<StoreBudgetViewModel> {

    /**
     * Each call resolves all five providers in constructor order and returns a new view model. No
     * instance is kept by this factory.
     */
    override fun get(): StoreBudgetViewModel {
        return newInstance(
            getExpensesBudgetUseCase.get(),
            saveExpensesBudgetUseCase.get(),
            getExpensesAndIncomesUseCase.get(),
            coreConfig.get(),
            expensesConfig.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            getExpensesBudgetUseCase: Provider<GetExpensesBudgetUseCase>,
            saveExpensesBudgetUseCase: Provider<SaveExpensesBudgetUseCase>,
            getExpensesAndIncomesUseCase: Provider<GetExpensesAndIncomesUseCase>,
            coreConfig: Provider<CurrencyFormatOptions>,
            expensesConfig: Provider<ValueRange>
        ): StoreBudgetViewModelFactory {
            // The providers are stored but not resolved, so nothing is built until get runs.
            return StoreBudgetViewModelFactory(
                getExpensesBudgetUseCase,
                saveExpensesBudgetUseCase,
                getExpensesAndIncomesUseCase,
                coreConfig,
                expensesConfig
            )
        }

        @JvmStatic
        fun newInstance(
            getExpensesBudgetUseCase: GetExpensesBudgetUseCase,
            saveExpensesBudgetUseCase: SaveExpensesBudgetUseCase,
            getExpensesAndIncomesUseCase: GetExpensesAndIncomesUseCase,
            coreConfig: CurrencyFormatOptions,
            expensesConfig: ValueRange
        ): StoreBudgetViewModel {
            // Arguments are passed by position in the view model constructor's parameter order.
            // All five types differ, so a swapped pair would fail to compile rather than wire the
            // wrong dependency.
            return StoreBudgetViewModel(
                getExpensesBudgetUseCase,
                saveExpensesBudgetUseCase,
                getExpensesAndIncomesUseCase,
                coreConfig,
                expensesConfig
            )
        }
    }
}
