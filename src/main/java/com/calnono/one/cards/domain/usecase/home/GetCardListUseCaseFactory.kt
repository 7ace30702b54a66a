/*
 * Supplies GetCardListUseCase through Dagger's Factory interface from eight providers. get()
 * resolves all eight on every call and hands the values to newInstance, which runs the use case
 * constructor, so no instance is kept between calls. The static create builds the factory itself,
 * and newInstance also serves callers that already hold resolved dependencies. The same eight
 * parameters repeat in one order across the constructor, create, get and newInstance.
 */
package com.calnono.one.cards.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import cards.availability.CardAvailability
import cards.operative2.CardListSource
import cards.operative2.IxraRioRepository
import cardsettings.CardFilterSettings
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.navigation23.NavigationInterpreter
import app.cardselection.SelectedCardRepository

/**
 * Some field names do not follow their types. cardStateActionInterpreter holds a CardAvailability,
 * cardsConfig holds CardFilterSettings and myBusinessCardsRepository holds a CardListSource, so
 * trace dependencies by type when rewiring.
 */
class GetCardListUseCaseFactory(
    private val repository: Provider<IxraRioRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val selectedCardRepository: Provider<SelectedCardRepository>,
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val cardStateActionInterpreter: Provider<CardAvailability>,
    private val cardsProductContext: Provider<ProductContext>,
    private val cardsConfig: Provider<CardFilterSettings>,
    private val myBusinessCardsRepository: Provider<CardListSource>
) : Factory<GetCardListUseCase> {
    /**
     * Has an expression body. Each call resolves every provider again and builds a new use case,
     * passing the values in constructor order.
     */
    override fun get(): GetCardListUseCase = newInstance(
        repository.get(),
        dispatcherProvider.get(),
        selectedCardRepository.get(),
        navigationInterpreter.get(),
        cardStateActionInterpreter.get(),
        cardsProductContext.get(),
        cardsConfig.get(),
        myBusinessCardsRepository.get()
    )

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<IxraRioRepository>,
            dispatcherProvider: Provider<DispatcherProvider>,
            selectedCardRepository: Provider<SelectedCardRepository>,
            navigationInterpreter: Provider<NavigationInterpreter>,
            cardStateActionInterpreter: Provider<CardAvailability>,
            cardsProductContext: Provider<ProductContext>,
            cardsConfig: Provider<CardFilterSettings>,
            myBusinessCardsRepository: Provider<CardListSource>
        ): GetCardListUseCaseFactory {
            // Stores the providers only; none is asked for a value until get() runs.
            return GetCardListUseCaseFactory(
                repository,
                dispatcherProvider,
                selectedCardRepository,
                navigationInterpreter,
                cardStateActionInterpreter,
                cardsProductContext,
                cardsConfig,
                myBusinessCardsRepository
            )
        }

        @JvmStatic
        fun newInstance(
            repository: IxraRioRepository,
            dispatcherProvider: DispatcherProvider,
            selectedCardRepository: SelectedCardRepository,
            navigationInterpreter: NavigationInterpreter,
            cardStateActionInterpreter: CardAvailability,
            cardsProductContext: ProductContext,
            cardsConfig: CardFilterSettings,
            myBusinessCardsRepository: CardListSource
        ): GetCardListUseCase {
            // The use case constructor takes these eight values by position in this same order.
            // Adding or removing a dependency means changing the constructor, create, get and this
            // call together.
            return GetCardListUseCase(
                repository,
                dispatcherProvider,
                selectedCardRepository,
                navigationInterpreter,
                cardStateActionInterpreter,
                cardsProductContext,
                cardsConfig,
                myBusinessCardsRepository
            )
        }
    }
}
