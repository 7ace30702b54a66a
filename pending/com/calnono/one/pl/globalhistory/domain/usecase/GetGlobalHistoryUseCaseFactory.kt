/*
 * Supplies GetGlobalHistoryUseCase instances through Dagger's Factory interface and holds one
 * Provider per dependency. get resolves the providers and passes the results to the companion's
 * createUseCase, so injected and direct construction build the use case the same way. create only
 * wraps the three providers into a new factory.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.transactions.history.AccountHistoryRepository
import poland.lite.accounts.PolandLiteAccountRepository
import javax.inject.Provider

class GetGlobalHistoryUseCaseFactory(
        private val repository: Provider<AccountHistoryRepository>,
        private val dortaRexRepository: Provider<PolandLiteAccountRepository>,
        private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetGlobalHistoryUseCase> {
    override fun get(): GetGlobalHistoryUseCase {
        // Each call asks every provider again and builds a fresh use case; nothing is cached in
        // this factory.
        return createUseCase(repository.get(), dortaRexRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(
                repository: Provider<AccountHistoryRepository>,
                dortaRexRepository: Provider<PolandLiteAccountRepository>,
                dispatcherProvider: Provider<DispatcherProvider>
        ): GetGlobalHistoryUseCaseFactory {
            return GetGlobalHistoryUseCaseFactory(repository, dortaRexRepository, dispatcherProvider)
        }

        /**
         * Builds the use case straight from already resolved dependencies, with no providers
         * involved.
         */
        @MethodMarker
        fun createUseCase(
                repository: AccountHistoryRepository,
                dortaRexRepository: PolandLiteAccountRepository,
                dispatcherProvider: DispatcherProvider
        ) = GetGlobalHistoryUseCase(repository, dortaRexRepository, dispatcherProvider)
    }
}
