/*
 * Dagger factory for GetScaScenarioUseCase. It keeps Providers for the repository and
 * DispatcherProvider, resolves both inside get, and delegates construction to newInstance, so
 * callers that already have plain dependencies can skip the Providers.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.blik.domain.DordeVanRepository

class GetScaScenarioUseCaseFactory(
    private val evtaRelRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetScaScenarioUseCase> {

    /**
     * There is no caching, so two get calls yield two separate use cases.
     */
    override fun get(): GetScaScenarioUseCase {
        return newInstance(evtaRelRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            evtaRelRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetScaScenarioUseCaseFactory {
            return GetScaScenarioUseCaseFactory(evtaRelRepository, dispatcherProvider)
        }

        /**
         * The argument order matches the GetScaScenarioUseCase constructor, with the repository
         * first.
         */
        @JvmStatic
        fun newInstance(
            evtaRelRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): GetScaScenarioUseCase {
            return GetScaScenarioUseCase(evtaRelRepository, dispatcherProvider)
        }
    }
}
