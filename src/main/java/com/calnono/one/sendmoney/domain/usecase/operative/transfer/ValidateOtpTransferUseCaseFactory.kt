/*
 * Supplies ValidateOtpTransferUseCase objects through Dagger's Factory interface. A factory made
 * by create holds Providers for a GartaZaRepository and a DispatcherProvider. get() resolves them
 * and forwards both to newUseCase, which calls the constructor. It uses the same repository type
 * as ConfirmTransferUseCase.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.GartaZaRepository

/**
 * The repository is kept as a Provider until a use case is requested.
 */
class ValidateOtpTransferUseCaseFactory(
    private val transferRepository: Provider<GartaZaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateOtpTransferUseCase> {
    /**
     * Each call resolves the Providers again and builds a new use case object.
     */
    override fun get(): ValidateOtpTransferUseCase = newUseCase(
        transferRepository = transferRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // Static so that Java code can build the factory directly.
        @JvmStatic
        fun create(
            transferRepository: Provider<GartaZaRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ValidateOtpTransferUseCaseFactory(
            transferRepository = transferRepository,
            dispatcherProvider = dispatcherProvider
        )

        // Passes resolved instances straight into the constructor, without any Provider.
        @JvmStatic
        fun newUseCase(
            transferRepository: GartaZaRepository,
            dispatcherProvider: DispatcherProvider
        ) = ValidateOtpTransferUseCase(
            transferRepository = transferRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
