/*
 * Dagger factory for PollBtsTransactionPendingUseCase, built from Providers of the repository and
 * DispatcherProvider. create stores the Providers without resolving them, and get resolves both
 * and calls newInstance, which constructs the use case.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.blik.domain.DordeVanRepository

class PollBtsTransactionPendingUseCaseFactory(
    private val evtaRelRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PollBtsTransactionPendingUseCase> {

    /**
     * Each call constructs a new use case, so any state inside one instance is not shared with the
     * next.
     */
    override fun get(): PollBtsTransactionPendingUseCase {
        return newInstance(evtaRelRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            evtaRelRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): PollBtsTransactionPendingUseCaseFactory {
            return PollBtsTransactionPendingUseCaseFactory(evtaRelRepository, dispatcherProvider)
        }

        /**
         * Also callable directly with resolved dependencies, bypassing the Providers.
         */
        @JvmStatic
        fun newInstance(
            evtaRelRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): PollBtsTransactionPendingUseCase {
            return PollBtsTransactionPendingUseCase(evtaRelRepository, dispatcherProvider)
        }
    }
}
