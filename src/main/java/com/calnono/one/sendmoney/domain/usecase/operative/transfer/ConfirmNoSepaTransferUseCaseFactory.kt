/*
 * Supplies ConfirmNoSepaTransferUseCase to the dependency graph. The factory holds providers for a
 * ScaRepository and a DispatcherProvider, resolves both when asked and hands them to the use case
 * constructor. get() routes through createUseCase, so injected and hand-built instances are wired
 * the same way.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.ScaRepository

class ConfirmNoSepaTransferUseCaseFactory(
    private val transferRepository: Provider<ScaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmNoSepaTransferUseCase> {

    override fun get(): ConfirmNoSepaTransferUseCase {
        // Each call asks both providers again and constructs a fresh use case, so whether the
        // dependencies are shared depends on how the providers are scoped.
        return createUseCase(transferRepository.get(), dispatcherProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
            transferRepository: Provider<ScaRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ConfirmNoSepaTransferUseCaseFactory {
            return ConfirmNoSepaTransferUseCaseFactory(transferRepository, dispatcherProvider)
        }

        @JvmStatic
        fun createUseCase(
            transferRepository: ScaRepository,
            dispatcherProvider: DispatcherProvider
        ): ConfirmNoSepaTransferUseCase {
            return ConfirmNoSepaTransferUseCase(transferRepository, dispatcherProvider)
        }
    }
}
