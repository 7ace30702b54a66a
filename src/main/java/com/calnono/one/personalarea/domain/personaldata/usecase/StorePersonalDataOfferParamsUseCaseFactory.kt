/*
 * Supplies StorePersonalDataOfferParamsUseCase to Dagger through four Providers, one for each
 * constructor dependency: dispatchers, InputConfig, LabelHolder and GartaZaRepository. create only
 * stores the Providers, so nothing is resolved when the factory is built. get() resolves all four
 * and routes them through newInstance, which passes them to the constructor in the same order.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.text7.LabelHolder
import magic.config.InputConfig
import telvera.GartaZaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class StorePersonalDataOfferParamsUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val personalAreaConfig: Provider<InputConfig>,
    private val repository: Provider<LabelHolder>,
    private val zenveVelCommonRepository: Provider<GartaZaRepository>
) : Factory<StorePersonalDataOfferParamsUseCase> {

    /**
     * Every call resolves all four Providers again and builds a new use case. Whether two use
     * cases share a LabelHolder, and so see each other's label writes, depends only on what that
     * Provider returns.
     */
    override fun get(): StorePersonalDataOfferParamsUseCase =
        newInstance(
            dispatcherProvider.get(),
            personalAreaConfig.get(),
            repository.get(),
            zenveVelCommonRepository.get()
        )

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            personalAreaConfig: Provider<InputConfig>,
            repository: Provider<LabelHolder>,
            zenveVelCommonRepository: Provider<GartaZaRepository>
        ): StorePersonalDataOfferParamsUseCaseFactory =
            StorePersonalDataOfferParamsUseCaseFactory(
                dispatcherProvider,
                personalAreaConfig,
                repository,
                zenveVelCommonRepository
            )

        // Takes already resolved dependencies in constructor order. Each parameter has a distinct
        // type, so a swapped argument fails to compile rather than miswiring.
        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            personalAreaConfig: InputConfig,
            repository: LabelHolder,
            zenveVelCommonRepository: GartaZaRepository
        ): StorePersonalDataOfferParamsUseCase =
            StorePersonalDataOfferParamsUseCase(
                dispatcherProvider,
                personalAreaConfig,
                repository,
                zenveVelCommonRepository
            )
    }
}
