/*
 * Supplies FraudEventDetectedUseCase objects through Dagger's Factory interface. Each get()
 * resolves the dispatcher and repository providers and hands them to newInstance, so every call
 * yields a new use case.
 */
package com.calnono.one.pl.domain.security

import app.blacklist.BlacklistedAppRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FraudEventDetectedUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val antyfraudRepository: Provider<BlacklistedAppRepository>
) : Factory<FraudEventDetectedUseCase> {
    override fun get(): FraudEventDetectedUseCase = newInstance(
        dispatcherProvider.get(),
        antyfraudRepository.get()
    )

    companion object {
        // create only stores the providers, and nothing is resolved until get() runs on the
        // factory it returns.
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            antyfraudRepository: Provider<BlacklistedAppRepository>
        ) = FraudEventDetectedUseCaseFactory(dispatcherProvider, antyfraudRepository)

        // newInstance takes dependencies that are already resolved, for callers that build the use
        // case without providers.
        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            antyfraudRepository: BlacklistedAppRepository
        ) = FraudEventDetectedUseCase(dispatcherProvider, antyfraudRepository)
    }
}
