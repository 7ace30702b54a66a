/*
 * Wires ExecuteNoSepaTransferUseCase with a ScaRepository and a DispatcherProvider. Providers are
 * stored at construction and read only in get(), which forwards the resolved values to
 * createUseCase. This keeps the constructor call in one place for both the factory path and direct
 * callers.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.ScaRepository

class ExecuteNoSepaTransferUseCaseFactory(
    private val noSepaTransferRepository: Provider<ScaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ExecuteNoSepaTransferUseCase> {

    override fun get(): ExecuteNoSepaTransferUseCase {
        return createUseCase(noSepaTransferRepository.get(), dispatcherProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
            noSepaTransferRepository: Provider<ScaRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ExecuteNoSepaTransferUseCaseFactory {
            return ExecuteNoSepaTransferUseCaseFactory(noSepaTransferRepository, dispatcherProvider)
        }

        @JvmStatic
        fun createUseCase(
            noSepaTransferRepository: ScaRepository,
            dispatcherProvider: DispatcherProvider
        ): ExecuteNoSepaTransferUseCase {
            return ExecuteNoSepaTransferUseCase(noSepaTransferRepository, dispatcherProvider)
        }
    }
}
