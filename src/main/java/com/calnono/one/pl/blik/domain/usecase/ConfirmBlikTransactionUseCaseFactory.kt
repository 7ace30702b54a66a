/*
 * Dagger factory that builds a ConfirmBlikTransactionUseCase from three injected providers. Each
 * get() asks every provider for a value and hands the values to newInstance, which calls the use
 * case constructor directly. create only wraps the providers in a new factory and resolves
 * nothing.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class ConfirmBlikTransactionUseCaseFactory(
    private val blikRepositoryProvider: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandlerProvider: Provider<BlikCustomerContextProvider>,
) : Factory<ConfirmBlikTransactionUseCase> {
    /**
     * Providers are read in the order repository, dispatcher, customer context, which matches the
     * parameter order of newInstance and of the use case constructor.
     */
    public override fun `get`(): ConfirmBlikTransactionUseCase =
        newInstance(blikRepositoryProvider.`get`(), dispatcherProvider.`get`(),
            blikCustomerContextHandlerProvider.`get`())

    public companion object {
        // Static entry point for generated code; no provider is read at this point.
        @JvmStatic
        public fun create(blikRepositoryProvider: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>,
            blikCustomerContextHandlerProvider: Provider<BlikCustomerContextProvider>):
            ConfirmBlikTransactionUseCaseFactory =
            ConfirmBlikTransactionUseCaseFactory(blikRepositoryProvider, dispatcherProvider,
                blikCustomerContextHandlerProvider)

        // Builds the use case from ready values with no Dagger involvement, so it can also be used
        // outside the graph.
        @JvmStatic
        public fun newInstance(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider,
        ): ConfirmBlikTransactionUseCase = ConfirmBlikTransactionUseCase(blikRepository,
            dispatcherProvider, blikCustomerContextHandler)
    }
}
