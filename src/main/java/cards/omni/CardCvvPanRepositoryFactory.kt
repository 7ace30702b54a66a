/*
 * Dagger factory that builds CardCvvPanRepository from four providers. Each get call asks every
 * provider again and hands the results to newInstance, so whether dependencies are shared depends
 * on the providers passed to create. create only wraps those providers, while newInstance builds a
 * repository directly without Dagger.
 */
package cards.omni

import javax.inject.Provider
import app.network.ServicesExecutor
import dagger.internal.Factory
import annotations.MethodMarker

class CardCvvPanRepositoryFactory(
    private val servicesExecutor: Provider<ServicesExecutor>,
    private val commonServicesUrlProvider: Provider<CardTransactionsUrlProvider>,
    private val cardsCommonService: Provider<OmniCardsService>,
    private val cardsCommonDecoder: Provider<CardsCommonDecoder>
) : Factory<CardCvvPanRepository> {
    /**
     * Providers are read in constructor order: executor, URL provider, service, then decoder.
     */
    override fun get(): CardCvvPanRepository = newInstance(
        servicesExecutor.get(),
        commonServicesUrlProvider.get(),
        cardsCommonService.get(),
        cardsCommonDecoder.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            servicesExecutor: Provider<ServicesExecutor>,
            commonServicesUrlProvider: Provider<CardTransactionsUrlProvider>,
            cardsCommonService: Provider<OmniCardsService>,
            cardsCommonDecoder: Provider<CardsCommonDecoder>
        ): CardCvvPanRepositoryFactory {
            return CardCvvPanRepositoryFactory(
                servicesExecutor,
                commonServicesUrlProvider,
                cardsCommonService,
                cardsCommonDecoder
            )
        }

        // Unlike create, this method lacks JvmStatic, so Java callers reach it through the
        // Companion object.
        @MethodMarker
        fun newInstance(
            servicesExecutor: ServicesExecutor,
            commonServicesUrlProvider: CardTransactionsUrlProvider,
            cardsCommonService: OmniCardsService,
            cardsCommonDecoder: CardsCommonDecoder
        ): CardCvvPanRepository = CardCvvPanRepository(
            servicesExecutor,
            commonServicesUrlProvider,
            cardsCommonService,
            cardsCommonDecoder
        )
    }
}
