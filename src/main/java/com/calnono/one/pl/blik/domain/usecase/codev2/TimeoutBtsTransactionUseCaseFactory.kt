/*
 * Dagger factory for TimeoutBtsTransactionUseCase. create stores the repository and
 * DispatcherProvider Providers, and get resolves them and hands both to newInstance, which
 * constructs a new use case.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.blik.domain.DordeVanRepository

class TimeoutBtsTransactionUseCaseFactory(
    private val evtaRelRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<TimeoutBtsTransactionUseCase> {

    /**
     * Builds a new use case per call, and the dispatcher provider reaches only the FlowUseCase
     * base, since the use case keeps no field for it.
     */
    override fun get(): TimeoutBtsTransactionUseCase {
        return newInstance(evtaRelRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            evtaRelRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): TimeoutBtsTransactionUseCaseFactory {
            return TimeoutBtsTransactionUseCaseFactory(evtaRelRepository, dispatcherProvider)
        }

        /**
         * Entry point for building the use case from dependencies that are already resolved.
         */
        @JvmStatic
        fun newInstance(
            evtaRelRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): TimeoutBtsTransactionUseCase {
            return TimeoutBtsTransactionUseCase(evtaRelRepository, dispatcherProvider)
        }
    }
}
