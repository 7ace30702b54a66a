/*
 * Dagger factory that creates SetAutologinActiveUseCase instances, holding providers so the
 * OptInState and dispatcher are looked up only when get is called.
 */
package com.calnono.one.pl.personalarea.domain.security.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.customerform.OptInState
import dagger.internal.Factory
import javax.inject.Provider

class SetAutologinActiveUseCaseFactory(
    private val repository: Provider<OptInState>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetAutologinActiveUseCase> {
    override fun get(): SetAutologinActiveUseCase {
        // Each call resolves both providers and builds a new use case through newInstance.
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<OptInState>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = SetAutologinActiveUseCaseFactory(repository, dispatcherProvider)

        /**
         * Used by get, and callable directly when the instances are already at hand.
         */
        @JvmStatic
        fun newInstance(
            repository: OptInState,
            dispatcherProvider: DispatcherProvider
        ) = SetAutologinActiveUseCase(repository, dispatcherProvider)
    }
}
