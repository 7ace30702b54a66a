/*
 * Supplies LoadProductsNewTransactionsCountUseCase to Dagger. The factory holds three providers,
 * for the PFM product repository, the basket mapper and the dispatchers. Each get() resolves them
 * in that order and passes them by name to newUseCase, the single place that constructs the use
 * case. newFactory just stores the providers.
 */
package com.calnono.one.gp.legacy.domain

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.basket3.BasketMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import pfm.signal.PfmProductRepository
import annotations.MethodMarker

class LoadProductsNewTransactionsCountUseCaseFactory(
    private val repository: a_2<PfmProductRepository>,
    private val mapper: a_2<BasketMapper>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<LoadProductsNewTransactionsCountUseCase> {
    override fun get(): LoadProductsNewTransactionsCountUseCase {
        // No instance is cached here, so every get() builds a fresh use case from whatever the
        // providers return at that moment.
        return newUseCase(repository.get(), mapper.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(
            repository: a_2<PfmProductRepository>,
            mapper: a_2<BasketMapper>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): LoadProductsNewTransactionsCountUseCaseFactory {
            return LoadProductsNewTransactionsCountUseCaseFactory(
                repository = repository,
                mapper = mapper,
                dispatcherProvider = dispatcherProvider
            )
        }

        @MethodMarker
        fun newUseCase(
            repository: PfmProductRepository,
            mapper: BasketMapper,
            dispatcherProvider: DispatcherProvider
        ): LoadProductsNewTransactionsCountUseCase {
            return LoadProductsNewTransactionsCountUseCase(
                repository = repository,
                mapper = mapper,
                dispatcherProvider = dispatcherProvider
            )
        }
    }
}
