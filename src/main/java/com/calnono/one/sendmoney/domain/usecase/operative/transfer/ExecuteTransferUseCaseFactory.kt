/*
 * Produces ExecuteTransferUseCase for injection, taking its PullOfferRepository and
 * DispatcherProvider from providers. get() is the injected entry point and goes through
 * createUseCase, the single place where the use case constructor is called.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.GartaZaRepository as PullOfferRepository

class ExecuteTransferUseCaseFactory(
    private val transferRepository: Provider<PullOfferRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ExecuteTransferUseCase> {

    override fun get(): ExecuteTransferUseCase {
        // The repository provider is read before the dispatcher provider, in the constructor's
        // argument order, and each call results in a new use case.
        return createUseCase(transferRepository.get(), dispatcherProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
            transferRepository: Provider<PullOfferRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ExecuteTransferUseCaseFactory {
            return ExecuteTransferUseCaseFactory(transferRepository, dispatcherProvider)
        }

        @JvmStatic
        fun createUseCase(
            transferRepository: PullOfferRepository,
            dispatcherProvider: DispatcherProvider
        ): ExecuteTransferUseCase {
            return ExecuteTransferUseCase(transferRepository, dispatcherProvider)
        }
    }
}
