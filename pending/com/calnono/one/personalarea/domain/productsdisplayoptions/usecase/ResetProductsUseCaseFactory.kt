package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import app.basket.products.BasketProductsListener
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Builds ResetProductsUseCase. Its listener type is the same BasketProductsListener that
 * SaveProductsUseCase writes to.
 */
class ResetProductsUseCaseFactory(
    private val saveProductsDisplayOptionsRepository: L20.a_2<BasketProductsListener>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>
) : aW.e_2<ResetProductsUseCase> {
    /**
     * Both providers are resolved on each call, so every caller gets a new use case.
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
            saveProductsDisplayOptionsRepository: L20.a_2<BasketProductsListener>,
            dispatcherProvider: L20.a_2<DispatcherProvider>
        ): ResetProductsUseCaseFactory = ResetProductsUseCaseFactory(
            saveProductsDisplayOptionsRepository = saveProductsDisplayOptionsRepository,
            dispatcherProvider = dispatcherProvider
        )

        /**
         * Builds from resolved dependencies. create() only stores the providers and builds no use
         * case.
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
