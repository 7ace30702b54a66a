/*
 * Produces FetchBankAccountsUseCase objects through Dagger's Factory contract. get pulls the
 * current TopupRepository and DispatcherProvider from their providers and passes them to
 * newInstance. The create method only builds a factory around the two providers.
 */
package com.calnono.one.pl.topup.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import topup.repository.TopupRepository

class FetchBankAccountsUseCaseFactory(
    private val topupRepository: Provider<TopupRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchBankAccountsUseCase> {
    override fun get(): FetchBankAccountsUseCase {
        // Neither value is cached here, so each get call asks both providers again and constructs
        // a new use case.
        return newInstance(
            topupRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            topupRepository: Provider<TopupRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchBankAccountsUseCaseFactory {
            return FetchBankAccountsUseCaseFactory(topupRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            topupRepository: TopupRepository,
            dispatcherProvider: DispatcherProvider
        ) = FetchBankAccountsUseCase(topupRepository, dispatcherProvider)
    }
}
