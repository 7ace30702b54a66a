/*
 * Wires FetchBlikBankAccountDataUseCase into injection from a BLIK API service and a dispatcher
 * provider. Both are resolved only inside get, which builds a new use case per call. create and
 * createUseCase in Creator let callers build the factory from providers or the use case from
 * finished instances.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchBlikBankAccountDataUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchBlikBankAccountDataUseCase> {
    override fun get(): FetchBlikBankAccountDataUseCase {
        return FetchBlikBankAccountDataUseCase(
            blikRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object Creator {
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = FetchBlikBankAccountDataUseCaseFactory(blikRepository, dispatcherProvider)

        @JvmStatic
        fun createUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider
        ) = FetchBlikBankAccountDataUseCase(blikRepository, dispatcherProvider)
    }
}
