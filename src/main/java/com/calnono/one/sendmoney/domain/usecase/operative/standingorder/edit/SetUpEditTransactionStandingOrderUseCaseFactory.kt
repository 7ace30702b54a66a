/*
 * Creates SetUpEditTransactionStandingOrderUseCase objects from Providers of a ScaScenarioSource
 * and a DispatcherProvider. The get method resolves both Providers and hands them to newInstance.
 * The create method keeps the Providers unresolved until get is called. Code that already has
 * concrete dependencies can use newInstance on its own.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sca.scenario.ScaScenarioSource

public class SetUpEditTransactionStandingOrderUseCaseFactory(
    private val transactionRepositoryProvider: a_2<ScaScenarioSource>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>,
) : e_2<SetUpEditTransactionStandingOrderUseCase> {
    /**
     * Every invocation resolves both Providers again and builds a fresh use case, with no caching
     * in this factory.
     */
    override fun `get`(): SetUpEditTransactionStandingOrderUseCase = newInstance(
        transactionRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            transactionRepositoryProvider: a_2<ScaScenarioSource>,
            dispatcherProviderProvider: a_2<DispatcherProvider>,
        ): SetUpEditTransactionStandingOrderUseCaseFactory =
            SetUpEditTransactionStandingOrderUseCaseFactory(transactionRepositoryProvider,
            dispatcherProviderProvider)

        // The scenario source goes first and the dispatcher provider second, in the same order as
        // the use case constructor.
        @JvmStatic
        public fun newInstance(
            transactionRepository: ScaScenarioSource,
            dispatcherProvider: DispatcherProvider,
        ): SetUpEditTransactionStandingOrderUseCase = SetUpEditTransactionStandingOrderUseCase(
            transactionRepository,
            dispatcherProvider,
        )
    }
}
