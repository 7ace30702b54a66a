package com.calnono.one.pl.transfer.packages.domain.usecase

import selrario.SelraRioApi
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Provider-backed factory. Construction resolves nothing; dependencies are read only when get()
 * runs.
 */
class DeletePackageUseCaseFactory(private val selraRioRepositoryProvider:
  L20.a_2<SelraRioApi>, private val dispatcherProviderProvider:
  L20.a_2<DispatcherProvider>) : aW.e_2<DeletePackageUseCase> {
    /**
     * Each call resolves both providers again and builds a new use case, so nothing is cached
     * here.
     */
    override fun get(): DeletePackageUseCase =
        DeletePackageUseCaseFactory.newInstance(selraRioRepositoryProvider.get(),
                dispatcherProviderProvider.get())

    companion object {
        // Wraps the providers without calling them.
        @JvmStatic
        fun create(selraRioRepositoryProvider: L20.a_2<SelraRioApi>,
          dispatcherProviderProvider: L20.a_2<DispatcherProvider>): DeletePackageUseCaseFactory
          = DeletePackageUseCaseFactory(selraRioRepositoryProvider,
                dispatcherProviderProvider)

        // Builds the use case from concrete dependencies; get() delegates here.
        @JvmStatic
        fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
          DispatcherProvider): DeletePackageUseCase =
            DeletePackageUseCase(selraRioRepository, dispatcherProvider)
    }
}
