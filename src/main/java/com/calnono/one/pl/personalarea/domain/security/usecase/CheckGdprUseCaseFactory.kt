/*
 * Dagger factory for CheckGdprUseCase that keeps providers for the repository and the dispatcher
 * and turns them into a new use case on each get call.
 */
package com.calnono.one.pl.personalarea.domain.security.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import telvera.GartaZaRepository

class CheckGdprUseCaseFactory(
    private val zenveVelCommonRepository: Provider<GartaZaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<CheckGdprUseCase> {
    /**
     * Resolves both providers afresh on every call rather than caching a use case.
     */
    override fun get(): CheckGdprUseCase =
        newInstance(
            zenveVelCommonRepository.get(),
            dispatcherProvider.get()
        )

    companion object {
        // Only wraps the two providers, and nothing is resolved until get runs.
        @JvmStatic
        fun create(
            zenveVelCommonRepository: Provider<GartaZaRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = CheckGdprUseCaseFactory(
            zenveVelCommonRepository,
            dispatcherProvider
        )

        // Shared by get and direct callers that already hold the repository and dispatcher
        // instances.
        @JvmStatic
        fun newInstance(
            zenveVelCommonRepository: GartaZaRepository,
            dispatcherProvider: DispatcherProvider
        ) = CheckGdprUseCase(
            zenveVelCommonRepository,
            dispatcherProvider
        )
    }
}
