/*
 * Builds CreatePayeeExecuteUseCase instances for dependency injection. get() resolves both
 * Providers and hands the ScaScenarioProvider and DispatcherProvider to newInstance, which calls
 * the constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.create

import app.sca.scenario.ScaScenarioProvider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class CreatePayeeExecuteUseCaseFactory(
    private val createPayeesRepository: Provider<ScaScenarioProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CreatePayeeExecuteUseCase> {
    /**
     * A fresh use case is built on each call, with both Providers resolved again at that moment.
     */
    override fun get(): CreatePayeeExecuteUseCase =
        newInstance(createPayeesRepository.get(), dispatcherProvider.get())

    companion object {
        // This only wraps the Providers, so construction stays deferred until get().
        @JvmStatic
        fun create(
            createPayeesRepository: Provider<ScaScenarioProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): CreatePayeeExecuteUseCaseFactory = CreatePayeeExecuteUseCaseFactory(
            createPayeesRepository,
            dispatcherProvider
        )

        // Positional arguments must stay in the constructor's order: the scenario provider first,
        // then the dispatcher.
        @JvmStatic
        fun newInstance(
            createPayeesRepository: ScaScenarioProvider,
            dispatcherProvider: DispatcherProvider
        ): CreatePayeeExecuteUseCase =
            CreatePayeeExecuteUseCase(createPayeesRepository, dispatcherProvider)
    }
}
