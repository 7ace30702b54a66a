/*
 * Dagger factory that builds a BlikNavigationProvider from a provided BlikApiService. get() reads
 * the provider and passes the service to provideBlikUseCase, and create() only wraps a given
 * provider in a new factory.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikApiService
import dagger.internal.Factory
import javax.inject.Provider

class BlikUseCaseFactory(
    private val blikRepositoryProvider: Provider<BlikApiService>
) : Factory<BlikNavigationProvider> {

    override fun get(): BlikNavigationProvider {
        // Each call asks the provider again and builds a new BlikNavigationProvider, since nothing
        // is cached here.
        return provideBlikUseCase(blikRepository = blikRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(blikRepository: Provider<BlikApiService>) =
            BlikUseCaseFactory(blikRepository)

        @MethodMarker
        fun provideBlikUseCase(
            blikRepository: BlikApiService
        ): BlikNavigationProvider = BlikNavigationProvider(
            blikRepository = blikRepository
        )
    }
}
