/*
 * Builds SetAutologinActiveUseCase objects for Dagger from an OptInState provider and a dispatcher
 * provider, resolving both only inside get and passing them to newInstance.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import annotations.MethodMarker
import app.customerform.OptInState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Unlike the other device trust factories, this one takes an OptInState as its repository instead
 * of GartaVoApi.
 */
class SetAutologinActiveUseCaseFactory(
    private val repository: Provider<OptInState>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetAutologinActiveUseCase> {

    /**
     * Returns a new use case on every call; repository is read before dispatcherProvider.
     */
    override fun get(): SetAutologinActiveUseCase = newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        // This class is public, unlike the internal factories beside it, so create and the class
        // itself can be used from other modules.
        @JvmStatic
        @MethodMarker
        fun create(
            repository: Provider<OptInState>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetAutologinActiveUseCaseFactory {
            return SetAutologinActiveUseCaseFactory(repository, dispatcherProvider)
        }

        @MethodMarker
        fun newInstance(
            repository: OptInState,
            dispatcherProvider: DispatcherProvider
        ): SetAutologinActiveUseCase {
            return SetAutologinActiveUseCase(
                    repository,
                    dispatcherProvider
            )
        }
    }
}
