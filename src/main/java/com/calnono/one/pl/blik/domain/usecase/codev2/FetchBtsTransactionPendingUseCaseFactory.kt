/*
 * Dagger factory for FetchBtsTransactionPendingUseCase. create stores the repository and
 * DispatcherProvider Providers, and get resolves both on every call and passes them to
 * newInstance, which constructs a new use case.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.blik.domain.DordeVanRepository

class FetchBtsTransactionPendingUseCaseFactory(
    private val evtaRelRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchBtsTransactionPendingUseCase> {

    /**
     * The repository is resolved before the dispatcher provider, matching the constructor's
     * parameter order, and no instance is reused between calls.
     */
    override fun get(): FetchBtsTransactionPendingUseCase {
        return newInstance(evtaRelRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            evtaRelRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchBtsTransactionPendingUseCaseFactory {
            return FetchBtsTransactionPendingUseCaseFactory(evtaRelRepository, dispatcherProvider)
        }

        /**
         * Static entry for building the use case from dependencies that are already resolved.
         */
        @JvmStatic
        fun newInstance(
            evtaRelRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): FetchBtsTransactionPendingUseCase {
            return FetchBtsTransactionPendingUseCase(evtaRelRepository, dispatcherProvider)
        }
    }
}
