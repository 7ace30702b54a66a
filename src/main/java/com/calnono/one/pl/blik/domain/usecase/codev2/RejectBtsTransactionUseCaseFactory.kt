/*
 * Dagger factory for RejectBtsTransactionUseCase with Providers for the repository and
 * DispatcherProvider. create stores the Providers, get resolves them, and the resolved values go
 * to newInstance for construction.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.blik.domain.DordeVanRepository

class RejectBtsTransactionUseCaseFactory(
    private val evtaRelRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<RejectBtsTransactionUseCase> {

    /**
     * Resolves both Providers on every call and returns a fresh use case.
     */
    override fun get(): RejectBtsTransactionUseCase {
        return newInstance(evtaRelRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            evtaRelRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): RejectBtsTransactionUseCaseFactory {
            return RejectBtsTransactionUseCaseFactory(evtaRelRepository, dispatcherProvider)
        }

        /**
         * Passes the dependencies straight to the constructor in the same order.
         */
        @JvmStatic
        fun newInstance(
            evtaRelRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): RejectBtsTransactionUseCase {
            return RejectBtsTransactionUseCase(evtaRelRepository, dispatcherProvider)
        }
    }
}
