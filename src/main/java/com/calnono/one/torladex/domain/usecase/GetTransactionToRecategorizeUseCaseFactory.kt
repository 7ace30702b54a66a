/*
 * Builds GetTransactionToRecategorizeUseCase for Dagger from an offers repository and a dispatcher
 * provider. Both are held as Provider wrappers, so they are resolved only when get() runs.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository

class GetTransactionToRecategorizeUseCaseFactory(
    private val torlaDexRepository: javax.inject.Provider<OffersRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<GetTransactionToRecategorizeUseCase> {
    /**
     * Each call resolves both wrappers, repository first, and returns a new use case via
     * newInstance.
     */
    override fun get() = newInstance(torlaDexRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: javax.inject.Provider<OffersRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): GetTransactionToRecategorizeUseCaseFactory {
            // create and the constructor take the same two wrappers in the same order.
            return GetTransactionToRecategorizeUseCaseFactory(torlaDexRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetTransactionToRecategorizeUseCase {
            return GetTransactionToRecategorizeUseCase(torlaDexRepository, dispatcherProvider)
        }
    }
}
