/*
 * Provides FetchBlikCustomerBankAccountsUseCase. Three Providers (repository, dispatchers,
 * customer context) are held from construction and resolved in get(). get() passes the values
 * through newInstance to the constructor. create builds the factory from Providers as a static
 * method, and newInstance builds the use case directly from values.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchBlikCustomerBankAccountsUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
) : Factory<FetchBlikCustomerBankAccountsUseCase> {
    /**
     * Every call returns a new use case, and the factory keeps no reference to it.
     */
    override fun get(): FetchBlikCustomerBankAccountsUseCase = newInstance(
        blikRepository.get(),
        dispatcherProvider.get(),
        blikCustomerContextHandler.get(),
    )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>,
            blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
        ) = FetchBlikCustomerBankAccountsUseCaseFactory(
            blikRepository, dispatcherProvider, blikCustomerContextHandler
        )

        @MethodMarker
        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider,
        ) = FetchBlikCustomerBankAccountsUseCase(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler,
        )
    }
}
