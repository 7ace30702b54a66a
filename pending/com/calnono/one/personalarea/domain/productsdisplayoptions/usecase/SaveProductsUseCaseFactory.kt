/*
 * Builds SaveProductsUseCase instances for dependency injection from a repository provider and a
 * dispatcher provider. Both get and the static helpers end in newSaveProductsUseCase, so any
 * constructor change belongs there alone.
 */
package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import productsdisplayoptions.SaveProductsDisplayOptionsRepository

class SaveProductsUseCaseFactory(
    private val saveProductsDisplayOptionsRepositoryProvider: Provider<SaveProductsDisplayOptionsRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SaveProductsUseCase> {
    /**
     * Calls both providers on each call and builds a new use case every time, so nothing is cached
     * here.
     */
    override fun get(): SaveProductsUseCase {
        return newSaveProductsUseCase(
                saveProductsDisplayOptionsRepositoryProvider.get(), dispatcherProvider.get()
            )
    }

    companion object {
        /**
         * Only wraps the providers without calling them, so no use case exists until get runs.
         */
        @JvmStatic
        fun create(
            saveProductsDisplayOptionsRepository: Provider<SaveProductsDisplayOptionsRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SaveProductsUseCaseFactory {
            return SaveProductsUseCaseFactory(
                    saveProductsDisplayOptionsRepository,
                    dispatcherProvider
                )
        }

        /**
         * Takes already resolved dependencies, so it can build the use case outside the injection
         * graph.
         */
        @JvmStatic
        fun newSaveProductsUseCase(
            saveProductsDisplayOptionsRepository: SaveProductsDisplayOptionsRepository,
            dispatcherProvider: DispatcherProvider
        ): SaveProductsUseCase {
            return SaveProductsUseCase(saveProductsDisplayOptionsRepository, dispatcherProvider)
        }
    }
}
