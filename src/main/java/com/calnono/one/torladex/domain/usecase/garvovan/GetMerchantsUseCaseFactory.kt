/*
 * Lets Dagger create GetMerchantsUseCase from a ProductsProvider and a DispatcherProvider. The
 * create entry point wraps the providers, and get resolves both of them and delegates construction
 * to newUseCase.
 */
package com.calnono.one.torladex.domain.usecase.garvovan

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.ProductsProvider

/**
 * Factory that builds [GetMerchantsUseCase] from its injected providers.
 */
class GetMerchantsUseCaseFactory(
    private val repositoryProvider: Provider<ProductsProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetMerchantsUseCase> {

    /**
     * Both providers are resolved on every call, so each call returns a newly built use case.
     */
    override fun get(): GetMerchantsUseCase {
        return newUseCase(
            repositoryProvider.get(),
            dispatcherProvider.get()
        )
    }

    /**
     * These static entry points can be called from generated Java code without going through an
     * instance.
     */
    companion object {
        @JvmStatic
        fun create(
            repository: Provider<ProductsProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetMerchantsUseCaseFactory {
            return GetMerchantsUseCaseFactory(
                repository,
                dispatcherProvider
            )
        }

        /**
         * Takes already resolved dependencies, so this can build the use case without any
         * providers.
         */
        @JvmStatic
        fun newUseCase(
            repository: ProductsProvider,
            dispatcherProvider: DispatcherProvider
        ): GetMerchantsUseCase {
            return GetMerchantsUseCase(repository, dispatcherProvider)
        }
    }
}
