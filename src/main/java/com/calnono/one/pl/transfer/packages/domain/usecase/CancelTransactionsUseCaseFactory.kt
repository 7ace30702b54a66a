/*
 * Builds CancelTransactionsUseCase instances for Dagger. get() resolves the repository and
 * dispatcher providers and hands them to newInstance. create wraps the two providers in a factory,
 * and newInstance builds the use case from values that are already resolved.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import selrario.SelraRioApi
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class CancelTransactionsUseCaseFactory(
    private val selraRioRepositoryProvider: javax.inject.Provider<SelraRioApi>,
    private val dispatcherProviderProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<CancelTransactionsUseCase> {
    override fun get(): CancelTransactionsUseCase =
        CancelTransactionsUseCaseFactory.newInstance(selraRioRepositoryProvider.get(),
                dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(selraRioRepositoryProvider: javax.inject.Provider<SelraRioApi>,
          dispatcherProviderProvider: javax.inject.Provider<DispatcherProvider>): CancelTransactionsUseCaseFactory =
            CancelTransactionsUseCaseFactory(selraRioRepositoryProvider, dispatcherProviderProvider)

        // This path builds without providers, so callers that already hold a repository and a
        // dispatcher can construct the use case without Dagger.
        @JvmStatic
        fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider: DispatcherProvider):
          CancelTransactionsUseCase =
            CancelTransactionsUseCase(selraRioRepository, dispatcherProvider)
    }
}
