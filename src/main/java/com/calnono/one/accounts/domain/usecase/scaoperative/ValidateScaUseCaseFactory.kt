package com.calnono.one.accounts.domain.usecase.scaoperative

import account.home.ScaOperations
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger-style factory for ValidateScaUseCase that holds providers of ScaOperations and
 * DispatcherProvider and builds a new use case from them on every get.
 */
class ValidateScaUseCaseFactory(
    private val scaRepository: Provider<ScaOperations>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateScaUseCase> {
    /**
     * Both providers are resolved on each call, so no ValidateScaUseCase instance is cached or
     * reused here.
     */
    override fun get(): ValidateScaUseCase = newInstance(
        scaRepository = scaRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // create wraps the providers without resolving them; newInstance takes dependencies that
        // are already resolved.
        @JvmStatic
        fun create(
            scaRepository: Provider<ScaOperations>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ValidateScaUseCaseFactory(
            scaRepository = scaRepository,
            dispatcherProvider = dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            scaRepository: ScaOperations,
            dispatcherProvider: DispatcherProvider
        ) = ValidateScaUseCase(
            scaRepository = scaRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
