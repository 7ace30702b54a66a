/*
 * Dagger-style factory that holds a Provider for each dependency of GetFundListUseCase. It builds
 * a new use case each time get is called, resolving every provider at that moment. create wraps
 * providers into a factory, while newInstance builds directly from already resolved dependencies,
 * and get delegates to it. The arguments in all three follow the use-case constructor's positional
 * order.
 */
package com.calnono.one.funds.domain.usecase.home

import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.feature.product.ProductItemsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import account.transactions.TransactionRepository
import javax.inject.Provider
import model.contract.ContractF as SelectedFundRepository

class GetFundListUseCaseFactory(
    private val repository: Provider<TransactionRepository>,
    private val fundsProductContext: Provider<ProductContext>,
    private val selectedFundRepository: Provider<SelectedFundRepository>,
    private val myBusinessProductsRepository: Provider<ProductItemsProvider>,
    private val dispatcher: Provider<DispatcherProvider>
) : Factory<GetFundListUseCase> {
    /**
     * Each call asks every provider again, in argument order, and returns a new GetFundListUseCase
     * built from whatever instances they supply.
     */
    override fun get(): GetFundListUseCase = newInstance(
        repository.get(),
        fundsProductContext.get(),
        selectedFundRepository.get(),
        myBusinessProductsRepository.get(),
        dispatcher.get()
    )

    companion object {
        // @JvmStatic exposes these companion functions as static methods to Java callers.
        @JvmStatic
        fun create(
            repository: Provider<TransactionRepository>,
            fundsProductContext: Provider<ProductContext>,
            selectedFundRepository: Provider<SelectedFundRepository>,
            myBusinessProductsRepository: Provider<ProductItemsProvider>,
            dispatcher: Provider<DispatcherProvider>
        ): GetFundListUseCaseFactory = GetFundListUseCaseFactory(
            repository,
            fundsProductContext,
            selectedFundRepository,
            myBusinessProductsRepository,
            dispatcher
        )

        // Skips the providers entirely, so a caller that already holds the dependencies can build
        // the use case without wrapping them.
        @JvmStatic
        fun newInstance(
            repository: TransactionRepository,
            fundsProductContext: ProductContext,
            selectedFundRepository: SelectedFundRepository,
            myBusinessProductsRepository: ProductItemsProvider,
            dispatcher: DispatcherProvider
        ): GetFundListUseCase = GetFundListUseCase(
            repository,
            fundsProductContext,
            selectedFundRepository,
            myBusinessProductsRepository,
            dispatcher
        )
    }
}
