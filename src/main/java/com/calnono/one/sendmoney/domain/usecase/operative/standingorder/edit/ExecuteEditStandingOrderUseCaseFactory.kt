/*
 * Builds ExecuteEditStandingOrderUseCase objects for the dependency graph from Providers of
 * ScaScenarioSource, ScaRequestSource and DispatcherProvider. Calling get resolves every Provider
 * and delegates to newInstance. The create method only stores the Providers. Callers that already
 * hold resolved values can call newInstance directly.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sca.scenario.ScaRequestSource
import sca.scenario.ScaScenarioSource

public class ExecuteEditStandingOrderUseCaseFactory(
    private val transactionRepositoryProvider: a_2<ScaScenarioSource>,
    private val switchesRepositoryProvider: a_2<ScaRequestSource>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>,
) : e_2<ExecuteEditStandingOrderUseCase> {
    /**
     * Each get resolves the three Providers and constructs a new use case, with no caching in this
     * factory.
     */
    override fun `get`(): ExecuteEditStandingOrderUseCase = newInstance(
        transactionRepositoryProvider.`get`(),
        switchesRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            transactionRepositoryProvider: a_2<ScaScenarioSource>,
            switchesRepositoryProvider: a_2<ScaRequestSource>,
            dispatcherProviderProvider: a_2<DispatcherProvider>,
        ): ExecuteEditStandingOrderUseCaseFactory = ExecuteEditStandingOrderUseCaseFactory(
            transactionRepositoryProvider,
            switchesRepositoryProvider,
            dispatcherProviderProvider,
        )

        // The ScaScenarioSource named transactionRepository must stay first, because the
        // constructor takes it in that position, ahead of the request source and dispatcher
        // provider.
        @JvmStatic
        public fun newInstance(
            transactionRepository: ScaScenarioSource,
            switchesRepository: ScaRequestSource,
            dispatcherProvider: DispatcherProvider,
        ): ExecuteEditStandingOrderUseCase = ExecuteEditStandingOrderUseCase(
            transactionRepository,
            switchesRepository,
            dispatcherProvider,
        )
    }
}
