/*
 * Builds TaxSymbolsViewModel instances for dependency injection. The constructor stores three
 * Providers. get() resolves each one and passes the values to newViewModel, which calls the view
 * model constructor in this order: fetch use case, dispatcher provider, safe flow delegate.
 * newFactory wraps providers in a new factory. No instance is cached, so every get() builds a new
 * view model.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.symbols

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchTaxFormsDictionariesUseCase

class TaxSymbolsViewModelFactory : Factory<TaxSymbolsViewModel> {
    companion object {
        @JvmStatic
        fun newFactory(fetchTaxFormsDictionariesUseCase: Provider<FetchTaxFormsDictionariesUseCase>, dispatcherProvider: Provider<DispatcherProvider>, safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>): TaxSymbolsViewModelFactory {
            return TaxSymbolsViewModelFactory(fetchTaxFormsDictionariesUseCase, dispatcherProvider, safeFlowUseCaseDelegate)
        }
        @JvmStatic
        fun newViewModel(fetchTaxFormsDictionariesUseCase: FetchTaxFormsDictionariesUseCase, dispatcherProvider: DispatcherProvider, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): TaxSymbolsViewModel {
            return TaxSymbolsViewModel(fetchTaxFormsDictionariesUseCase, dispatcherProvider, safeFlowUseCaseDelegate)
        }
    }
    /**
     * Calls each provider once per call. The argument order here must match newViewModel's
     * parameters, which all differ in type, so a mismatch would fail to compile.
     */
    override fun get(): TaxSymbolsViewModel {
        return newViewModel(fetchTaxFormsDictionariesUseCase.get(), dispatcherProvider.get(), safeFlowUseCaseDelegate.get())
    }
    constructor(fetchTaxFormsDictionariesUseCase: Provider<FetchTaxFormsDictionariesUseCase>, dispatcherProvider: Provider<DispatcherProvider>, safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>) {
        this.fetchTaxFormsDictionariesUseCase = fetchTaxFormsDictionariesUseCase
        this.dispatcherProvider = dispatcherProvider
        this.safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
    }
    /**
     * The fields are declared in a different order from the constructor, which has no effect
     * because each one is set by name.
     */
    private val dispatcherProvider: Provider<DispatcherProvider>
    private val fetchTaxFormsDictionariesUseCase: Provider<FetchTaxFormsDictionariesUseCase>
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
}
