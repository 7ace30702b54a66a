/*
 * Builds DeletePackageTransactionUseCase instances for Dagger. The factory keeps providers for the
 * repository and the dispatcher, and each get() takes a value from both and passes them to
 * newInstance. create only wraps two providers in a new factory, while newInstance builds the use
 * case straight from values that are already resolved.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import selrario.SelraRioApi
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class DeletePackageTransactionUseCaseFactory(
    private val selraRioRepositoryProvider: javax.inject.Provider<SelraRioApi>,
    private val dispatcherProviderProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<DeletePackageTransactionUseCase> {
    /**
     * Both providers are read on every call, so whether the repository and dispatcher are shared
     * between use cases depends on how those providers are scoped.
     */
    override fun get(): DeletePackageTransactionUseCase =
        DeletePackageTransactionUseCaseFactory.newInstance(selraRioRepositoryProvider.get(),
                dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(selraRioRepositoryProvider: javax.inject.Provider<SelraRioApi>,
          dispatcherProviderProvider: javax.inject.Provider<DispatcherProvider>):
          DeletePackageTransactionUseCaseFactory =
            DeletePackageTransactionUseCaseFactory(selraRioRepositoryProvider,
                    dispatcherProviderProvider)

        @JvmStatic
        fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
          DispatcherProvider): DeletePackageTransactionUseCase =
            DeletePackageTransactionUseCase(selraRioRepository, dispatcherProvider)
    }
}
