/*
 * Builds ValidateOtpNoSepaTransferUseCase objects for Dagger from a ScaRepository and a
 * DispatcherProvider. The factory keeps both as Providers. get() resolves them and passes them to
 * newUseCase, which calls the constructor with the transferRepository and dispatcherProvider
 * arguments. create makes the factory.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.ScaRepository

/**
 * The ScaRepository here is the same type that the no-SEPA confirm use case takes.
 */
class ValidateOtpNoSepaTransferUseCaseFactory(
    private val transferRepository: Provider<ScaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateOtpNoSepaTransferUseCase> {
    /**
     * Resolves both Providers on every call and returns a new use case object each time.
     */
    override fun get(): ValidateOtpNoSepaTransferUseCase = newUseCase(
        transferRepository = transferRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // @JvmStatic makes this reachable from Java without Companion.
        @JvmStatic
        fun create(
            transferRepository: Provider<ScaRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ValidateOtpNoSepaTransferUseCaseFactory(
            transferRepository = transferRepository,
            dispatcherProvider = dispatcherProvider
        )

        // The single call site of the constructor, shared by get() and direct callers.
        @JvmStatic
        fun newUseCase(
            transferRepository: ScaRepository,
            dispatcherProvider: DispatcherProvider
        ) = ValidateOtpNoSepaTransferUseCase(
            transferRepository = transferRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
