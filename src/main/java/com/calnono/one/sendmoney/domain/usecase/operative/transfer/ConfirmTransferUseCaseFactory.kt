/*
 * Creates ConfirmTransferUseCase objects from a PullOfferRepository provider and a
 * DispatcherProvider provider. The instance method get() resolves both providers and delegates to
 * the static createUseCase. create only wraps the providers in a new factory and resolves nothing
 * yet.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.GartaZaRepository as PullOfferRepository

class ConfirmTransferUseCaseFactory(
    private val transferRepository: Provider<PullOfferRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmTransferUseCase> {

    override fun get(): ConfirmTransferUseCase {
        // Nothing is cached here, so two get() calls yield two separate use case objects.
        return createUseCase(transferRepository.get(), dispatcherProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
            transferRepository: Provider<PullOfferRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ConfirmTransferUseCaseFactory {
            return ConfirmTransferUseCaseFactory(transferRepository, dispatcherProvider)
        }

        @JvmStatic
        fun createUseCase(
            transferRepository: PullOfferRepository,
            dispatcherProvider: DispatcherProvider
        ): ConfirmTransferUseCase {
            return ConfirmTransferUseCase(transferRepository, dispatcherProvider)
        }
    }
}
