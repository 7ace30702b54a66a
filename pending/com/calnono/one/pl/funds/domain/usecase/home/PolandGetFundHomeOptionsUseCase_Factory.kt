/*
 * Dagger Factory for PolandGetFundHomeOptionsUseCase. It holds one Provider per constructor
 * argument. get() asks each provider for a value and passes the values to newInstance, which calls
 * the constructor. Nothing is cached here, so each get() call builds a new use case.
 */
package com.calnono.one.pl.funds.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import fenviLin.FenviLinRepositoryImpl
import injection.config.ProductFlags

class PolandGetFundHomeOptionsUseCase_Factory(
    private val fundNavigationProvider: a_2<FenviLinRepositoryImpl>,
    private val foundConfig: a_2<ProductFlags>,
    private val dispatcher: a_2<DispatcherProvider>,
) : e_2<PolandGetFundHomeOptionsUseCase> {
    /**
     * Each provider is asked once per call, so it decides whether the dependency it hands back is
     * fresh or shared.
     */
    override fun get(): PolandGetFundHomeOptionsUseCase =
        newInstance(
            fundNavigationProvider = fundNavigationProvider.get(),
            foundConfig = foundConfig.get(),
            dispatcher = dispatcher.get(),
        )

    companion object {
        // Only stores the providers. No dependency is resolved until get() is called.
        @JvmStatic
        fun create(
            fundNavigationProvider: a_2<FenviLinRepositoryImpl>,
            foundConfig: a_2<ProductFlags>,
            dispatcher: a_2<DispatcherProvider>,
        ): PolandGetFundHomeOptionsUseCase_Factory =
            PolandGetFundHomeOptionsUseCase_Factory(
                fundNavigationProvider = fundNavigationProvider,
                foundConfig = foundConfig,
                dispatcher = dispatcher,
            )

        // Bypasses the providers and builds the use case directly from values the caller already
        // holds.
        @JvmStatic
        fun newInstance(
            fundNavigationProvider: FenviLinRepositoryImpl,
            foundConfig: ProductFlags,
            dispatcher: DispatcherProvider,
        ): PolandGetFundHomeOptionsUseCase =
            PolandGetFundHomeOptionsUseCase(
                fundNavigationProvider = fundNavigationProvider,
                foundConfig = foundConfig,
                dispatcher = dispatcher,
            )
    }
}
