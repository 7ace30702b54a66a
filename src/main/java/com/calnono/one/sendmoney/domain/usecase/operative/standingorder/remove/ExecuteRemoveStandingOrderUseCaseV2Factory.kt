/*
 * Builds ExecuteRemoveStandingOrderUseCaseV2 objects as a Dagger Factory. The factory keeps two
 * Providers, and get() resolves them and hands the results to newUseCase, which calls the
 * constructor. create builds a factory from Providers.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.sca.scenario2.ScaScenarioExecutor

/**
 * It keeps Providers instead of instances, so nothing is resolved until get() runs.
 */
class ExecuteRemoveStandingOrderUseCaseV2Factory(
    private val repository: Provider<ScaScenarioExecutor>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ExecuteRemoveStandingOrderUseCaseV2> {
    /**
     * Both Providers are asked on each call, so whether the same executor and dispatcher come back
     * depends on how they are bound.
     */
    override fun get(): ExecuteRemoveStandingOrderUseCaseV2 = newUseCase(
        repository = repository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // @JvmStatic lets Java callers use create without going through Companion.
        @JvmStatic
        fun create(
            repository: Provider<ScaScenarioExecutor>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ExecuteRemoveStandingOrderUseCaseV2Factory(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )

        // get() and callers that already hold instances both build the use case through this one
        // function.
        @JvmStatic
        fun newUseCase(
            repository: ScaScenarioExecutor,
            dispatcherProvider: DispatcherProvider
        ) = ExecuteRemoveStandingOrderUseCaseV2(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
