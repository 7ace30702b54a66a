/*
 * Builds a one-shot flow that emits the user's card list, with two flags added to each card,
 * together with the currently selected card. The card source depends on the product context.
 * Before emitting, it stores the selected card in SelectedCardRepository, but only if no id is
 * stored there yet. Collectors get exactly one CardListOutput, and then the flow completes.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CardModel
import app.cards.model.CardModelWrapper
import app.navigation23.NavigationInterpreter
import cards.availability.CardAvailability
import com.calnono.one.cards.common.navigation.BrilaTo
import cards.operative2.CardListSource
import cards.operative2.IxraRioRepository
import cardsettings.CardFilterSettings
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.cardselection.SelectedCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * List of operative cards.
 */
class GetCardListUseCase(
    private val repository: IxraRioRepository,
    dispatcherProvider: DispatcherProvider,
    private val selectedCardRepository: SelectedCardRepository,
    private val navigationInterpreter: NavigationInterpreter,
    private val cardStateActionInterpreter: CardAvailability,
    private val cardsProductContext: ProductContext,
    private val cardsConfig: CardFilterSettings,
    private val myBusinessCardsRepository: CardListSource
) : FlowUseCase<Unit, GetCardListUseCase.CardListOutput>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<CardListOutput> = flow {
        // The MY_BUSINESS context reads from CardListSource, and every other context type uses the
        // operative cards of IxraRioRepository.
        val cards = when (cardsProductContext.type) {
            ProductContext.Type.MY_BUSINESS -> myBusinessCardsRepository.getCards()
            else -> repository.operativeCards
        }

        // The selected card always comes from IxraRioRepository, whichever source supplied the
        // list above.
        val selectedCard = repository.getSelectedCard()
        val cardModelWrapperList = cards.map {
            // Each card is checked separately, so the flags can differ from card to card in the
            // same list.
            val isEnabledCvvPan = isNavigationAvailable(BrilaTo.CARD_CVV_PAN_QUERY, it)
            val isEnabledStatusTag = cardStateActionInterpreter.isCardActionAllowed(it)
            CardModelWrapper(it, isEnabledStatusTag, isEnabledCvvPan)
        }

        // An existing selection is never overwritten; the repository is seeded only while it holds
        // no id, and this happens before the value is emitted.
        if (selectedCardRepository.getId() == null) {
            selectedCardRepository.add(selectedCard)
        }
        emit(
            CardListOutput(
                cardModelWrapperList = cardModelWrapperList,
                selectedCard = selectedCard
            )
        )
    }

    private fun isNavigationAvailable(
        navigation: BrilaTo,
        id: Identifiable
    ): Boolean {
        // A null interpretation, or one whose isAvailable is not true, counts as unavailable.
        return navigationInterpreter.interpret(
            navigation,
            IdentifiableData(id)
        )?.isAvailable == true
    }

    class CardListOutput(
        private val cardModelWrapperList: List<CardModelWrapper>,
        private val selectedCard: CardModel?
    ) {
        fun getCardModelWrapperList(): List<CardModelWrapper> {
            return cardModelWrapperList
        }

        fun getSelectedCard(): CardModel? {
            return selectedCard
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardListOutput) return false
            // Equality compares both fields by value, so two separate loads with equal cards and
            // an equal selection are equal.
            if (cardModelWrapperList != other.cardModelWrapperList) return false
            if (selectedCard != other.selectedCard) return false
            return true
        }

        override fun hashCode(): Int {
            var result = cardModelWrapperList.hashCode()
            // A null selectedCard contributes 0, which keeps hashCode consistent with the
            // null-tolerant equals above.
            result = 31 * result + (selectedCard?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OkOutput(cardModelWrapperList=$cardModelWrapperList, selectedCard=$selectedCard)"
        }
    }
}
