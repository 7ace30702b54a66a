/*
 * A Dagger factory that builds GetBrataTorDataUseCase from three javax.inject Providers. Each
 * get() call asks every provider for a value and builds a new use case from them. create wraps the
 * providers in a factory, and newInstance builds the use case straight from ready values without
 * providers.
 */
package com.calnono.one.cards.domain.usecase.bratator

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider
import card.settlement.CardNextSettlementSource

/**
 * The constructor is internal, so code outside the module goes through create.
 */
class GetBrataTorDataUseCaseFactory internal constructor(
    private val repositoryProvider: Provider<CardNextSettlementSource>,
    private val staticAppConfigProvider: Provider<SettingsStore>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetBrataTorDataUseCase?> {
    /**
     * Arguments follow the use case constructor order: source, settings, dispatcher.
     */
    override fun `get`(): GetBrataTorDataUseCase {
        return newInstance(
            repositoryProvider.get(), staticAppConfigProvider.get(),
            dispatcherProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            cardBrataTorRepository: Provider<CardNextSettlementSource>,
            staticAppConfig: Provider<SettingsStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetBrataTorDataUseCaseFactory {
            return GetBrataTorDataUseCaseFactory(
                cardBrataTorRepository,
                staticAppConfig,
                dispatcherProvider
            )
        }

        /**
         * Also used by get(), so both paths build the use case the same way.
         */
        @JvmStatic
        fun newInstance(
            cardBrataTorRepository: CardNextSettlementSource,
            staticAppConfig: SettingsStore,
            dispatcherProvider: DispatcherProvider
        ): GetBrataTorDataUseCase {
            return GetBrataTorDataUseCase(
                cardBrataTorRepository, staticAppConfig,
                dispatcherProvider
            )
        }
    }
}
