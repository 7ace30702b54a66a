/*
 * Builds ValidateCyveRenUseCase on request from a BLIK API service and a dispatcher provider,
 * fetching both through their Providers only inside get. Each call yields a new use case. create
 * and createUseCase in Creator are static entry points that build the factory from providers or
 * the use case from instances.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class ValidateCyveRenUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateCyveRenUseCase> {
    override fun get(): ValidateCyveRenUseCase {
        return ValidateCyveRenUseCase(
            blikRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object Creator {
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ValidateCyveRenUseCaseFactory(blikRepository, dispatcherProvider)

        @JvmStatic
        fun createUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider
        ) = ValidateCyveRenUseCase(blikRepository, dispatcherProvider)
    }
}
