/*
 * Creates ValidateSignatureStandingOrderUseCase objects for Dagger. create builds a factory that
 * holds Providers for ScaOperations and DispatcherProvider. get() resolves both each time and
 * hands them to newUseCase, which calls the constructor with the same two named arguments.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.sca.scenario2.ScaOperations

/**
 * Dependencies are kept as Providers and only resolved when get() runs.
 */
class ValidateSignatureStandingOrderUseCaseFactory(
    private val repository: Provider<ScaOperations>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateSignatureStandingOrderUseCase> {
    /**
     * Both Providers are called on each request, and a new use case object wraps whatever they
     * return.
     */
    override fun get(): ValidateSignatureStandingOrderUseCase = newUseCase(
        repository = repository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // Static so that Java callers can reach it without Companion.
        @JvmStatic
        fun create(
            repository: Provider<ScaOperations>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ValidateSignatureStandingOrderUseCaseFactory(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )

        // The one place that calls the constructor, used by get() and by callers that already hold
        // instances.
        @JvmStatic
        fun newUseCase(
            repository: ScaOperations,
            dispatcherProvider: DispatcherProvider
        ) = ValidateSignatureStandingOrderUseCase(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
