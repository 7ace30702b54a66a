/*
 * Dagger factory for ConfirmBtsTransactionUseCase, holding Providers for the repository and the
 * dispatcher provider. create only stores the two Providers, and get resolves both and passes them
 * to newInstance, which calls the constructor in the same argument order.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.blik.domain.DordeVanRepository

class ConfirmBtsTransactionUseCaseFactory(
    private val evtaRelRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmBtsTransactionUseCase> {

    /**
     * Every get builds a fresh use case, resolving the repository Provider before the dispatcher
     * one.
     */
    override fun get(): ConfirmBtsTransactionUseCase {
        return newInstance(evtaRelRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            evtaRelRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ConfirmBtsTransactionUseCaseFactory {
            return ConfirmBtsTransactionUseCaseFactory(evtaRelRepository, dispatcherProvider)
        }

        /**
         * Usable without Providers, for example to construct the use case directly from
         * dependencies that are already resolved.
         */
        @JvmStatic
        fun newInstance(
            evtaRelRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): ConfirmBtsTransactionUseCase {
            return ConfirmBtsTransactionUseCase(evtaRelRepository, dispatcherProvider)
        }
    }
}
