/*
 * Produces CheckBlikOcTransactionAllowedUseCase for injection. get() asks the BlikApiService and
 * DispatcherProvider Providers for values and gives them to newInstance, the only caller of the
 * constructor. create wraps the two Providers in a new factory. The factory holds no state beyond
 * those Providers.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class CheckBlikOcTransactionAllowedUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<CheckBlikOcTransactionAllowedUseCase> {
    /**
     * Every call builds a fresh use case, and nothing is cached in the factory.
     */
    override fun get(): CheckBlikOcTransactionAllowedUseCase =
        newInstance(
            blikRepository.get(),
            dispatcherProvider.get(),
        )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ) = CheckBlikOcTransactionAllowedUseCaseFactory(
            blikRepository,
            dispatcherProvider
        )

        @MethodMarker
        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
        ) = CheckBlikOcTransactionAllowedUseCase(
            blikRepository,
            dispatcherProvider,
        )
    }
}
