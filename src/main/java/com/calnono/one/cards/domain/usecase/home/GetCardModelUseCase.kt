/*
 * Produces a long-lived flow for the selected card, in its large image size. The card is read
 * once, and its action and CVV/PAN visibility flags are worked out once. A callback is then
 * registered through ObserverDispatcher, keyed by the card id. Each time that callback runs, it
 * loads the card balance, uses it to fill whichever amount field is missing, and sends a fresh
 * CardModelWrapper. The flow stays open until the collector cancels it.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CardModelWrapper
import app.cards.model.DebitCardModel
import app.cards.model.PrepaidCardModel
import app.navigation23.NavigationInterpreter
import cards.availability.CardAvailability
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.domain.usecase.detail.CardCallbacks
import cards.operative2.IxraRioRepository
import cards.pfm.CardPfmWrapper
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.observer.ObserverDispatcher
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetCardModelUseCase(
    private val serviceObserver: ObserverDispatcher,
    private val repository: IxraRioRepository,
    private val cardPfmCallback: CardCallbacks,
    private val navigationInterpreter: NavigationInterpreter,
    private val cardStateActionInterpreter: CardAvailability,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, CardModelWrapper>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<CardModelWrapper> = callbackFlow {
        // This snapshot is taken once, so every later callback wraps this same card rather than
        // re-reading the selection.
        val selectedCard = repository.getSelectedCard(CardImageSizeModel.LARGE)
        // This checks isVisible, whereas the list use case checks isAvailable for the same CVV/PAN
        // navigation.
        val isNavigationAvailable = isNavigationVisible(BrilaTo.CARD_CVV_PAN_QUERY, selectedCard)
        val isCardActionAllowed = cardStateActionInterpreter.isCardActionAllowed(selectedCard)
        val observedCard = CardPfmWrapper(
            id = selectedCard.id,
            cardType = selectedCard.cardType
        )
        serviceObserver.dispatch(
            cardPfmCallback,
            observedCard,
            selectedCard.id
        ) {
            // The balance is made positive and labelled in euros. For example, -25.00 becomes
            // 25.00 EUR, and a null balance stays null.
            val balance = repository.getCardBalance(selectedCard)?.abs()?.let {
                AmountModel(value = it, currency = CurrencyModel.EURO)
            }
            // A balance only fills an empty field: a prepaid card with availableAmount null
            // receives the balance, while one that already holds 10.00 keeps 10.00. Card types
            // other than these two pass through unchanged.
            val output = when (selectedCard) {
                is PrepaidCardModel -> {
                    selectedCard.copy(
                        availableAmount = selectedCard.availableAmount ?: balance
                    )
                }

                is DebitCardModel -> {
                    selectedCard.copy(
                        totalSpent = selectedCard.totalSpent ?: balance
                    )
                }

                else -> selectedCard
            }
            val result = CardModelWrapper(output, isCardActionAllowed, isNavigationAvailable)
            // trySend does not suspend, so the callback never waits for the collector.
            trySend(result)
        }
        // Suspends until the collector cancels; without it, callbackFlow would fail as soon as
        // this block returned.
        awaitClose()
    }

    private fun isNavigationVisible(
        navigation: BrilaTo,
        id: Identifiable
    ): Boolean {
        // A null interpretation, or one whose isVisible is not true, counts as hidden.
        return navigationInterpreter.interpret(
            navigation,
            IdentifiableData(id)
        )?.isVisible == true
    }
}
