/*
 * Builds UnregisterOcAliasUseCase from a BLIK API service and a dispatcher provider, both obtained
 * from their Provider handles only when get is called. Every call returns a newly constructed use
 * case. Creator offers create for wrapping providers into a factory and createUseCase for direct
 * construction.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class UnregisterOcAliasUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<UnregisterOcAliasUseCase> {
    override fun get(): UnregisterOcAliasUseCase {
        return UnregisterOcAliasUseCase(
            blikRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object Creator {
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = UnregisterOcAliasUseCaseFactory(blikRepository, dispatcherProvider)

        /**
         * Bypasses the providers entirely, so callers must pass non-null, already built
         * dependencies.
         */
        @JvmStatic
        fun createUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider
        ) = UnregisterOcAliasUseCase(
            blikRepository,
            dispatcherProvider
        )
    }
}
