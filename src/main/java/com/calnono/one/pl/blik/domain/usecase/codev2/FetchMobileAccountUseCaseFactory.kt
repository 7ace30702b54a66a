/*
 * Dagger factory producing FetchMobileAccountUseCase from two Providers, one for the repository
 * and one for DispatcherProvider. The path is create once, then get for each request, then
 * newInstance, which runs the constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.blik.domain.DordeVanRepository

class FetchMobileAccountUseCaseFactory(
    private val evtaRelRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchMobileAccountUseCase> {

    /**
     * Returns a distinct instance on each call, because newInstance always invokes the
     * constructor.
     */
    override fun get(): FetchMobileAccountUseCase {
        return newInstance(evtaRelRepository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Only wraps the given Providers, and nothing is resolved until get is called.
         */
        @JvmStatic
        fun create(
            evtaRelRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchMobileAccountUseCaseFactory {
            return FetchMobileAccountUseCaseFactory(evtaRelRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            evtaRelRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): FetchMobileAccountUseCase {
            return FetchMobileAccountUseCase(evtaRelRepository, dispatcherProvider)
        }
    }
}
