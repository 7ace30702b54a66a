/*
 * Supplies ResetProductsUseCase to Dagger. The factory holds two providers and resolves them only
 * when get() is called, passing the results to newInstance, so each get() yields a new use case.
 * create and newInstance are @JvmStatic companion functions, giving Java callers static access.
 */
package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import app.basket.products.BasketProductsListener
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class ResetProductsUseCaseFactory(
    private val saveProductsDisplayOptionsRepository: javax.inject.Provider<BasketProductsListener>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<ResetProductsUseCase> {
    /**
     * Both providers are resolved on every call; this factory caches nothing.
     */
    override fun get(): ResetProductsUseCase {
        return newInstance(
            saveProductsDisplayOptionsRepository = saveProductsDisplayOptionsRepository.get(),
            dispatcherProvider = dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            saveProductsDisplayOptionsRepository: javax.inject.Provider<BasketProductsListener>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): ResetProductsUseCaseFactory = ResetProductsUseCaseFactory(
            saveProductsDisplayOptionsRepository = saveProductsDisplayOptionsRepository,
            dispatcherProvider = dispatcherProvider
        )

        /**
         * Builds the use case from dependencies that are already resolved. get() delegates here.
         */
        @JvmStatic
        fun newInstance(
            saveProductsDisplayOptionsRepository: BasketProductsListener,
            dispatcherProvider: DispatcherProvider
        ): ResetProductsUseCase = ResetProductsUseCase(
            saveProductsDisplayOptionsRepository = saveProductsDisplayOptionsRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
