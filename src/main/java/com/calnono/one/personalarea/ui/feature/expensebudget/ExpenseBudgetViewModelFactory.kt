/*
 * Builds ExpenseBudgetViewModel instances for Dagger's Factory contract. The factory holds five
 * Providers from construction, and each get() resolves every one and hands the values to the
 * static newExpenseBudgetViewModel. The companion's create only wraps the providers into a
 * factory. newExpenseBudgetViewModel builds the view model directly from dependencies that are
 * already resolved, so both paths end in the same constructor call.
 */
package com.calnono.one.personalarea.ui.feature.expensebudget

import dagger.internal.Factory
import app.metrics.ValueRange
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.expenses.domain.usecase.expenses.GetExpensesAndIncomesUseCase
import currency.format.CurrencyFormatOptions
import javax.inject.Provider

class ExpenseBudgetViewModelFactory(
    private val getExpensesAndIncomesUseCaseProvider: Provider<GetExpensesAndIncomesUseCase>,
    private val coreConfigProvider: Provider<CurrencyFormatOptions>,
    private val expensesConfigProvider: Provider<ValueRange>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<ExpenseBudgetViewModel> {

    /**
     * Each call resolves all five providers again and constructs a new view model, and nothing is
     * cached between calls. Whether the dependencies are shared across view models therefore
     * depends only on how each provider is bound.
     */
    override fun get(): ExpenseBudgetViewModel =
        newExpenseBudgetViewModel(
            getExpensesAndIncomesUseCase = getExpensesAndIncomesUseCaseProvider.get(),
            coreConfig = coreConfigProvider.get(),
            expensesConfig = expensesConfigProvider.get(),
            loadingViewModelManager = loadingViewModelManagerProvider.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get())

    companion object {
        // @JvmStatic exposes these companion functions as real static methods, so Java code can
        // call them without going through the Companion instance.
        @JvmStatic
        fun create(
            getExpensesAndIncomesUseCase: Provider<GetExpensesAndIncomesUseCase>,
            coreConfig: Provider<CurrencyFormatOptions>,
            expensesConfig: Provider<ValueRange>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): ExpenseBudgetViewModelFactory {
            return ExpenseBudgetViewModelFactory(getExpensesAndIncomesUseCase, coreConfig, expensesConfig, loadingViewModelManager, safeFlowUseCaseDelegate)
        }

        @JvmStatic
        fun newExpenseBudgetViewModel(
            getExpensesAndIncomesUseCase: GetExpensesAndIncomesUseCase,
            coreConfig: CurrencyFormatOptions,
            expensesConfig: ValueRange,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): ExpenseBudgetViewModel {
            // Arguments are passed positionally in the constructor's order. All five parameter
            // types differ, so a reordering would fail to compile rather than wire the wrong
            // dependency.
            return ExpenseBudgetViewModel(getExpensesAndIncomesUseCase, coreConfig, expensesConfig, loadingViewModelManager, safeFlowUseCaseDelegate)
        }
    }
}
