/*
 * Supplies ValidateSignatureValviTixUseCase through Dagger's Factory interface. create keeps
 * unresolved providers, get resolves them per call, and newInstance builds the use case from
 * resolved values.
 */
package com.calnono.one.loans.domain.usecase.operative.changeaccount

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import sca.provider.ScaScenarioProvider

class ValidateSignatureValviTixUseCaseFactory
constructor(
    private val repository: Provider<ScaScenarioProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateSignatureValviTixUseCase> {

    // Each call resolves both providers and constructs a separate use case, because this factory
    // holds no cached instance.
    override fun get() =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<ScaScenarioProvider>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): ValidateSignatureValviTixUseCaseFactory =
            ValidateSignatureValviTixUseCaseFactory(repository, dispatcherProvider)

        // This bypasses the providers entirely, so a caller that already holds the dependencies
        // gets a use case without any provider lookup.
        @JvmStatic
        fun newInstance(
            repository: ScaScenarioProvider,
            dispatcherProvider: DispatcherProvider,
        ) = ValidateSignatureValviTixUseCase(repository, dispatcherProvider)
    }
}
