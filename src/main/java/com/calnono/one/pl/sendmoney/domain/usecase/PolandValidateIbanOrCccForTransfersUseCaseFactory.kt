/*
 * Internal Dagger factory for PolandValidateIbanOrCccForTransfersUseCase, whose only dependency is
 * a DispatcherProvider. create stores the provider unresolved, and each get() resolves it and
 * builds a new use case via newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

internal class PolandValidateIbanOrCccForTransfersUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PolandValidateIbanOrCccForTransfersUseCase> {
    override fun get(): PolandValidateIbanOrCccForTransfersUseCase {
        return newInstance(dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>
        ): PolandValidateIbanOrCccForTransfersUseCaseFactory {
            return PolandValidateIbanOrCccForTransfersUseCaseFactory(dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(dispatcherProvider: DispatcherProvider): PolandValidateIbanOrCccForTransfersUseCase {
            // newInstance can also be called directly with a ready DispatcherProvider, skipping
            // the provider lookup that get() performs.
            return PolandValidateIbanOrCccForTransfersUseCase(dispatcherProvider = dispatcherProvider)
        }
    }
}
