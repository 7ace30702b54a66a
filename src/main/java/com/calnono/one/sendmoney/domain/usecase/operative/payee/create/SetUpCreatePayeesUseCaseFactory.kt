/*
 * Builds SetUpCreatePayeesUseCase instances for dependency injection. get() resolves the
 * ScaScenarioProvider and DispatcherProvider Providers and passes them to newInstance, which calls
 * the constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.create

import app.sca.scenario.ScaScenarioProvider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class SetUpCreatePayeesUseCaseFactory(
    private val repository: Provider<ScaScenarioProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetUpCreatePayeesUseCase> {
    /**
     * Each call resolves both Providers again and returns a new use case.
     */
    override fun get(): SetUpCreatePayeesUseCase = newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        // create only stores the Providers. Resolution is deferred until get() runs.
        @JvmStatic
        fun create(
            repository: Provider<ScaScenarioProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetUpCreatePayeesUseCaseFactory = SetUpCreatePayeesUseCaseFactory(repository, dispatcherProvider)

        // Arguments go to the constructor by position, so this order must match it.
        @JvmStatic
        fun newInstance(
            repository: ScaScenarioProvider,
            dispatcherProvider: DispatcherProvider
        ): SetUpCreatePayeesUseCase = SetUpCreatePayeesUseCase(repository, dispatcherProvider)
    }
}
