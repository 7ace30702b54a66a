/*
 * Dagger-style factory for ConfirmScaUseCase that keeps providers of ScaOperations and
 * DispatcherProvider and builds a new use case from them on each get.
 */
package com.calnono.one.accounts.domain.usecase.scaoperative

import account.home.ScaOperations
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class ConfirmScaUseCaseFactory(
    private val scaRepository: Provider<ScaOperations>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmScaUseCase> {
    /**
     * Providers are read when get is called, not when the factory is built, so a factory created
     * early still uses whatever the providers supply later.
     */
    override fun get(): ConfirmScaUseCase = newInstance(
        scaRepository = scaRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            scaRepository: Provider<ScaOperations>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ConfirmScaUseCaseFactory(
            scaRepository = scaRepository,
            dispatcherProvider = dispatcherProvider
        )

        // newInstance is the direct path that get uses once the providers are resolved.
        @JvmStatic
        fun newInstance(
            scaRepository: ScaOperations,
            dispatcherProvider: DispatcherProvider
        ) = ConfirmScaUseCase(
            scaRepository = scaRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
