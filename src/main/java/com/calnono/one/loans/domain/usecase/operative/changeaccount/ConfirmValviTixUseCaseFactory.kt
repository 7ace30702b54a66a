/*
 * Supplies ConfirmValviTixUseCase through Dagger's Factory interface. create stores the two
 * providers without resolving them. get resolves both providers and hands them to newInstance,
 * which calls the use case constructor directly.
 */
package com.calnono.one.loans.domain.usecase.operative.changeaccount

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import sca.provider.ScaScenarioProvider

class ConfirmValviTixUseCaseFactory
constructor(
    private val repository: Provider<ScaScenarioProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmValviTixUseCase> {

    // Both providers are resolved at call time, and a new use case is built each time, because
    // this factory keeps no instance.
    override fun get() =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<ScaScenarioProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ConfirmValviTixUseCaseFactory =
            ConfirmValviTixUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            repository: ScaScenarioProvider,
            dispatcherProvider: DispatcherProvider
        ) = ConfirmValviTixUseCase(repository, dispatcherProvider)
    }
}
