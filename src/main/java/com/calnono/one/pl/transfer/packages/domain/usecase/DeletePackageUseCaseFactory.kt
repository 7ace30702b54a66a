/*
 * Builds DeletePackageUseCase instances for Dagger. get() resolves the repository and dispatcher
 * providers and passes them to newInstance. create wraps two providers in a factory, and
 * newInstance builds the use case directly from resolved values.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import selrario.SelraRioApi
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class DeletePackageUseCaseFactory(private val selraRioRepositoryProvider:
  javax.inject.Provider<SelraRioApi>, private val dispatcherProviderProvider:
  javax.inject.Provider<DispatcherProvider>) : dagger.internal.Factory<DeletePackageUseCase> {
    /**
     * Providers are read on each call, so one factory can produce many use cases that may or may
     * not share their dependencies.
     */
    override fun get(): DeletePackageUseCase =
        DeletePackageUseCaseFactory.newInstance(selraRioRepositoryProvider.get(),
                dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(selraRioRepositoryProvider: javax.inject.Provider<SelraRioApi>,
          dispatcherProviderProvider: javax.inject.Provider<DispatcherProvider>): DeletePackageUseCaseFactory
          = DeletePackageUseCaseFactory(selraRioRepositoryProvider,
                dispatcherProviderProvider)

        @JvmStatic
        fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
          DispatcherProvider): DeletePackageUseCase =
            DeletePackageUseCase(selraRioRepository, dispatcherProvider)
    }
}
