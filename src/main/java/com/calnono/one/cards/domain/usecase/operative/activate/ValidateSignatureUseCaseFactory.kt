/*
 * Creates ValidateSignatureUseCase objects for Dagger; that use case emits the result of signing a
 * SignatureScaRequestModel through the ScaFlow. The factory stores the two providers, resolves
 * them only inside get, and builds each instance through newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import dagger.internal.Factory
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

/**
 * Factory that creates [ValidateSignatureUseCase] from its injected providers.
 */
internal class ValidateSignatureUseCaseFactory(
    private val repositoryProvider: Provider<ScaFlow>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<ValidateSignatureUseCase> {
    /**
     * Each call yields a separate use case with dependencies read from the providers again.
     */
    override fun get(): ValidateSignatureUseCase =
        newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            repositoryProvider: Provider<ScaFlow>,
            dispatcherProviderProvider: Provider<DispatcherProvider>,
        ): ValidateSignatureUseCaseFactory = ValidateSignatureUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        // Skips the providers for callers that already hold both dependencies.
        @JvmStatic
        public fun newInstance(
            repository: ScaFlow,
            dispatcherProvider: DispatcherProvider,
        ): ValidateSignatureUseCase = ValidateSignatureUseCase(repository, dispatcherProvider)
    }
}
