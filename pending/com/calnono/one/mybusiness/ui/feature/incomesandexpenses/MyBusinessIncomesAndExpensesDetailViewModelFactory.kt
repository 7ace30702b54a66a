/*
 * Creates MyBusinessIncomesAndExpensesDetailViewModel from five dependencies through dagger's
 * Factory interface. The factory holds javax.inject Providers and calls their get() only inside
 * its own get(). So every call resolves the dependencies again and builds a new view model, and
 * any sharing of instances is up to the providers. create wraps a set of providers in a factory.
 * newInstance takes values that are already resolved and calls the constructor directly. Both pass
 * their arguments in the constructor's order.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.mybusiness.domain.usecase.GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

class MyBusinessIncomesAndExpensesDetailViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getMyBusinessIncomeAndExpensesCategoryTransactionsUseCase: Provider<GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val sharedDataInterface: Provider<Store>,
) : Factory<MyBusinessIncomesAndExpensesDetailViewModel> {
    /**
     * Resolves each provider at call time, in constructor order, and hands the values to
     * newInstance; no view model is kept between calls.
     */
    override fun get(): MyBusinessIncomesAndExpensesDetailViewModel =
        newInstance(
            safeFlowUseCaseDelegate.get(),
            getMyBusinessIncomeAndExpensesCategoryTransactionsUseCase.get(),
            loadingViewModelManager.get(),
            coreConfig.get(),
            sharedDataInterface.get(),
        )

    companion object {
        // JvmStatic makes create and newInstance plain static methods when called from Java.
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getMyBusinessIncomeAndExpensesCategoryTransactionsUseCase: Provider<GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            coreConfig: Provider<CurrencyFormatOptions>,
            sharedDataInterface: Provider<Store>,
        ): MyBusinessIncomesAndExpensesDetailViewModelFactory =
            MyBusinessIncomesAndExpensesDetailViewModelFactory(
                safeFlowUseCaseDelegate,
                getMyBusinessIncomeAndExpensesCategoryTransactionsUseCase,
                loadingViewModelManager,
                coreConfig,
                sharedDataInterface,
            )

        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getMyBusinessIncomeAndExpensesCategoryTransactionsUseCase: GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            coreConfig: CurrencyFormatOptions,
            sharedDataInterface: Store,
        ): MyBusinessIncomesAndExpensesDetailViewModel =
            MyBusinessIncomesAndExpensesDetailViewModel(
                safeFlowUseCaseDelegate,
                getMyBusinessIncomeAndExpensesCategoryTransactionsUseCase,
                loadingViewModelManager,
                coreConfig,
                sharedDataInterface,
            )
    }
}
