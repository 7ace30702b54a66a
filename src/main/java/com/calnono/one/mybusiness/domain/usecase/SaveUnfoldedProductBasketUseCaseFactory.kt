/*
 * Creates SaveUnfoldedProductBasketUseCase objects for Dagger from providers of the
 * OperativeFeature repository and the DispatcherProvider, which are resolved only when get runs.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.OperativeFeature

class SaveUnfoldedProductBasketUseCaseFactory(
    private val repository: Provider<OperativeFeature>,
    private val dispatcher: Provider<DispatcherProvider>
) : Factory<SaveUnfoldedProductBasketUseCase> {
    /**
     * The return type is inferred from newInstance, so it is SaveUnfoldedProductBasketUseCase,
     * which the Factory interface requires. Every call builds a new instance.
     */
    override fun get() = newInstance(repository.get(), dispatcher.get())

    companion object {
        @JvmStatic
        fun newInstance(
            repository: OperativeFeature,
            dispatcher: DispatcherProvider
        ): SaveUnfoldedProductBasketUseCase = SaveUnfoldedProductBasketUseCase(
            repository,
            dispatcher
        )

        // Stores the providers only.
        @JvmStatic
        fun create(
            repository: Provider<OperativeFeature>,
            dispatcher: Provider<DispatcherProvider>
        ): SaveUnfoldedProductBasketUseCaseFactory =
            SaveUnfoldedProductBasketUseCaseFactory(repository, dispatcher)
    }
}
