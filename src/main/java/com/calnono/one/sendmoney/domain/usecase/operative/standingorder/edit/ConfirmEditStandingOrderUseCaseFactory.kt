/*
 * Supplies ConfirmEditStandingOrderUseCase objects to the dependency graph from three
 * javax.inject.Provider values: a ScaScenarioSource, a ScaRequestSource and a DispatcherProvider.
 * The get method resolves each Provider and passes the results to newInstance. The create method
 * only wraps Providers, so nothing is resolved until get runs.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sca.scenario.ScaRequestSource
import sca.scenario.ScaScenarioSource

public class ConfirmEditStandingOrderUseCaseFactory(
    private val transferRepositoryProvider: a_2<ScaScenarioSource>,
    private val switchesRepositoryProvider: a_2<ScaRequestSource>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>,
) : e_2<ConfirmEditStandingOrderUseCase> {
    /**
     * Each call resolves all three Providers again and builds a new use case, so whether
     * dependencies are shared depends on the Providers.
     */
    override fun `get`(): ConfirmEditStandingOrderUseCase = newInstance(
        transferRepositoryProvider.`get`(),
        switchesRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            transferRepositoryProvider: a_2<ScaScenarioSource>,
            switchesRepositoryProvider: a_2<ScaRequestSource>,
            dispatcherProviderProvider: a_2<DispatcherProvider>,
        ): ConfirmEditStandingOrderUseCaseFactory = ConfirmEditStandingOrderUseCaseFactory(
            transferRepositoryProvider,
            switchesRepositoryProvider,
            dispatcherProviderProvider,
        )

        // The argument order must match the use case constructor: the scenario source comes first,
        // then the request source, then the dispatcher provider.
        @JvmStatic
        public fun newInstance(
            transferRepository: ScaScenarioSource,
            switchesRepository: ScaRequestSource,
            dispatcherProvider: DispatcherProvider,
        ): ConfirmEditStandingOrderUseCase = ConfirmEditStandingOrderUseCase(
            transferRepository,
            switchesRepository,
            dispatcherProvider,
        )
    }
}
