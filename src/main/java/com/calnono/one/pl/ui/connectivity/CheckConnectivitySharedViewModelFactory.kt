/*
 * Builds CheckConnectivitySharedViewModel instances by hand from two injection providers. create
 * only stores the providers, and get builds the view model from them when it is called.
 */
package com.calnono.one.pl.ui.connectivity

import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.connectivity.usecase.CheckConnectivityUseCase
import javax.inject.Provider

class CheckConnectivitySharedViewModelFactory(private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>, private val checkConnectivityUseCaseProvider: Provider<CheckConnectivityUseCase>) : Factory<CheckConnectivitySharedViewModel> {
    /**
     * Each call reads both providers again and passes the values to newInstance. Whether those
     * values are new or shared is up to the providers.
     */
    override fun get(): CheckConnectivitySharedViewModel {
        return newInstance(safeFlowUseCaseDelegateProvider.get(), checkConnectivityUseCaseProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>, checkConnectivityUseCaseProvider: Provider<CheckConnectivityUseCase>): CheckConnectivitySharedViewModelFactory {
            return CheckConnectivitySharedViewModelFactory(safeFlowUseCaseDelegateProvider, checkConnectivityUseCaseProvider)
        }

        /**
         * Calls the constructor directly, so it skips the providers.
         */
        @JvmStatic
        fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, checkConnectivityUseCase: CheckConnectivityUseCase): CheckConnectivitySharedViewModel {
            return CheckConnectivitySharedViewModel(safeFlowUseCaseDelegate, checkConnectivityUseCase)
        }
    }
}
