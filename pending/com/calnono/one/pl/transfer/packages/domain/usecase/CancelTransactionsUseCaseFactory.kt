package com.calnono.one.pl.transfer.packages.domain.usecase

import selrario.SelraRioApi
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Provider-backed factory. Construction resolves nothing; dependencies are read only when get()
 * runs.
 */
class CancelTransactionsUseCaseFactory(
    private val selraRioRepositoryProvider: L20.a_2<SelraRioApi>,
    private val dispatcherProviderProvider: L20.a_2<DispatcherProvider>
) : aW.e_2<CancelTransactionsUseCase> {
    /**
     * Each call resolves both providers again and builds a new use case, so nothing is cached
     * here.
     */
    override fun get(): CancelTransactionsUseCase =
        CancelTransactionsUseCaseFactory.newInstance(selraRioRepositoryProvider.get(),
                dispatcherProviderProvider.get())

    companion object {
        // Wraps the providers without calling them.
        @JvmStatic
        fun create(selraRioRepositoryProvider: L20.a_2<SelraRioApi>,
          dispatcherProviderProvider: L20.a_2<DispatcherProvider>): CancelTransactionsUseCaseFactory =
            CancelTransactionsUseCaseFactory(selraRioRepositoryProvider, dispatcherProviderProvider)

        // Builds the use case from concrete dependencies; get() delegates here.
        @JvmStatic
        fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider: DispatcherProvider):
          CancelTransactionsUseCase =
            CancelTransactionsUseCase(selraRioRepository, dispatcherProvider)
    }
}
