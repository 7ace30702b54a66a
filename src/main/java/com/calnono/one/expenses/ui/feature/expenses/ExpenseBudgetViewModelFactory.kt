/*
 * Creates ExpenseBudgetViewModel instances from three injected providers. get resolves each
 * provider at call time and passes the results to newInstance, and create only wraps the providers
 * in a factory.
 */
package com.calnono.one.expenses.ui.feature.expenses

import com.calnono.one.expenses.domain.usecase.expenses.GetExpensesAndIncomesUseCase
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider
import app.metrics.ValueRange

class ExpenseBudgetViewModelFactory(
    private val getExpensesAndIncomesUseCase: Provider<GetExpensesAndIncomesUseCase>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val expensesConfig: Provider<ValueRange>
) : Factory<ExpenseBudgetViewModel> {

  /**
   * Every call asks each provider again, so it builds a new view model each time.
   */
  override fun get(): ExpenseBudgetViewModel {
    return newInstance(getExpensesAndIncomesUseCase.get(), coreConfig.get(), expensesConfig.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      getExpensesAndIncomesUseCase: Provider<GetExpensesAndIncomesUseCase>,
      coreConfig: Provider<CurrencyFormatOptions>,
      expensesConfig: Provider<ValueRange>
    ): ExpenseBudgetViewModelFactory = ExpenseBudgetViewModelFactory(getExpensesAndIncomesUseCase,
        coreConfig, expensesConfig)

    /**
     * Builds the view model directly from resolved dependencies, keeping the constructor order.
     */
    @JvmStatic
    public fun newInstance(
      getExpensesAndIncomesUseCase: GetExpensesAndIncomesUseCase,
      coreConfig: CurrencyFormatOptions,
      expensesConfig: ValueRange
    ): ExpenseBudgetViewModel = ExpenseBudgetViewModel(getExpensesAndIncomesUseCase, coreConfig,
        expensesConfig)
  }
}
