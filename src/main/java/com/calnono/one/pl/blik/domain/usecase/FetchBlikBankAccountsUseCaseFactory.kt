/*
 * Creates FetchBlikBankAccountsUseCase on demand. The factory stores Provider handles for the BLIK
 * API service and the dispatcher provider, and get pulls one value from each and passes them to a
 * new use case. The static create returns a factory around the given providers, and createUseCase
 * builds the use case with no provider lookup at all.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchBlikBankAccountsUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchBlikBankAccountsUseCase> {
    override fun get(): FetchBlikBankAccountsUseCase {
        return FetchBlikBankAccountsUseCase(
            blikRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object Creator {
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = FetchBlikBankAccountsUseCaseFactory(blikRepository, dispatcherProvider)

        @JvmStatic
        fun createUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider
        ) = FetchBlikBankAccountsUseCase(blikRepository, dispatcherProvider)
    }
}
