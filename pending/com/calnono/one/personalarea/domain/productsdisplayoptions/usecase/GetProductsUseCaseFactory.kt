/*
 * Supplies GetProductsUseCase instances to a Dagger graph. The constructor stores four
 * javax.inject providers without resolving them. get() resolves each provider at call time and
 * hands the values to newInstance, so every get() call builds a new use case from whatever the
 * providers return then. create wraps providers in a new factory, and newInstance builds a use
 * case directly from resolved dependencies. Both are @JvmStatic, so Java callers reach them as
 * static methods.
 */
package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import app.basket.products.BasketProductsSource
import com.calnono.one.domain.feature.lorroren.LorroRenRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import lorroren.GartaZaRepository

/**
 * lorroRenRepository is lorroren.GartaZaRepository, a different type from the zenvevel one
 * used elsewhere in this package. The import must stay as it is.
 */
class GetProductsUseCaseFactory(
    private val getProductsDisplayOptionsRepository: javax.inject.Provider<BasketProductsSource>,
    private val lorroRenCommonRepository: javax.inject.Provider<LorroRenRepository>,
    private val lorroRenRepository: javax.inject.Provider<GartaZaRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<GetProductsUseCase> {
    /**
     * The arguments are passed by name, so reordering the constructor parameters does not change
     * which dependency goes where.
     */
    override fun get(): GetProductsUseCase {
        return newInstance(
            getProductsDisplayOptionsRepository = getProductsDisplayOptionsRepository.get(),
            lorroRenCommonRepository = lorroRenCommonRepository.get(),
            lorroRenRepository = lorroRenRepository.get(),
            dispatcherProvider = dispatcherProvider.get()
        )
    }

    /**
     * Static entry points: create builds the factory and newInstance builds the product.
     */
    companion object {
        @JvmStatic
        fun create(
            getProductsDisplayOptionsRepository: javax.inject.Provider<BasketProductsSource>,
            lorroRenCommonRepository: javax.inject.Provider<LorroRenRepository>,
            lorroRenRepository: javax.inject.Provider<GartaZaRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): GetProductsUseCaseFactory = GetProductsUseCaseFactory(
            getProductsDisplayOptionsRepository = getProductsDisplayOptionsRepository,
            lorroRenCommonRepository = lorroRenCommonRepository,
            lorroRenRepository = lorroRenRepository,
            dispatcherProvider = dispatcherProvider
        )

        /**
         * This is the only constructor call for the use case in this factory; get() delegates here
         * after resolving its providers.
         */
        @JvmStatic
        fun newInstance(
            getProductsDisplayOptionsRepository: BasketProductsSource,
            lorroRenCommonRepository: LorroRenRepository,
            lorroRenRepository: GartaZaRepository,
            dispatcherProvider: DispatcherProvider
        ): GetProductsUseCase = GetProductsUseCase(
            getProductsDisplayOptionsRepository = getProductsDisplayOptionsRepository,
            lorroRenCommonRepository = lorroRenCommonRepository,
            lorroRenRepository = lorroRenRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
