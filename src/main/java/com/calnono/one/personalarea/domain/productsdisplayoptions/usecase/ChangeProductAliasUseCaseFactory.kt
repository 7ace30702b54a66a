/*
 * Supplies ChangeProductAliasUseCase to Dagger from two providers, a BasketAliasService and a
 * DispatcherProvider. get() resolves both providers on each call and passes them to newInstance,
 * which calls the use case constructor with named arguments. create only wraps the providers in a
 * new factory.
 */
package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import app.basket5.BasketAliasService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class ChangeProductAliasUseCaseFactory(
    private val changeProductAliasRepository: javax.inject.Provider<BasketAliasService>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<ChangeProductAliasUseCase> {
    /**
     * A new use case is built on every call. Whether the service instance is shared depends on
     * what its provider returns.
     */
    override fun get(): ChangeProductAliasUseCase {
        return newInstance(
            changeProductAliasRepository = changeProductAliasRepository.get(),
            dispatcherProvider = dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            changeProductAliasRepository: javax.inject.Provider<BasketAliasService>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): ChangeProductAliasUseCaseFactory = ChangeProductAliasUseCaseFactory(
            changeProductAliasRepository = changeProductAliasRepository,
            dispatcherProvider = dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            changeProductAliasRepository: BasketAliasService,
            dispatcherProvider: DispatcherProvider
        ): ChangeProductAliasUseCase = ChangeProductAliasUseCase(
            changeProductAliasRepository = changeProductAliasRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
