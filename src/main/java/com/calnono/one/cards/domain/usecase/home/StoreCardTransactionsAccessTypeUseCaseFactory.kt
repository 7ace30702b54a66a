/*
 * Provides StoreCardTransactionsAccessTypeUseCase to Dagger through the Factory interface. The
 * static create builds the factory from providers, and newInstance builds the use case from values
 * that are already resolved.
 */
package com.calnono.one.cards.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import cards.detailsource.DalveNexStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Builds StoreCardTransactionsAccessTypeUseCase from a DalveNexStore and a
 * dispatcher provider. Each get() makes a new use case.
 */
class StoreCardTransactionsAccessTypeUseCaseFactory(
    private val dalveNexRepository: Provider<DalveNexStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<StoreCardTransactionsAccessTypeUseCase>  {
    /**
     * Resolves the store before the dispatcher provider on every call, then constructs through
     * newInstance.
     */
    override fun get(): StoreCardTransactionsAccessTypeUseCase = newInstance(
        dalveNexRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // Only wraps the two providers; neither one is invoked here.
        @JvmStatic
        fun create(
            dalveNexRepository: Provider<DalveNexStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): StoreCardTransactionsAccessTypeUseCaseFactory = StoreCardTransactionsAccessTypeUseCaseFactory(
            dalveNexRepository,
            dispatcherProvider
        )

        // Used by get() and by callers that already hold both values. The order, store first and
        // then dispatcher provider, matches the constructor.
        @JvmStatic
        fun newInstance(
            dalveNexRepository: DalveNexStore,
            dispatcherProvider: DispatcherProvider
        ): StoreCardTransactionsAccessTypeUseCase = StoreCardTransactionsAccessTypeUseCase(
            dalveNexRepository,
            dispatcherProvider
        )
    }
}
