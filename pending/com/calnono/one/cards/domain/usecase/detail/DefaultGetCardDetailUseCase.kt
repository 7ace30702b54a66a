/*
 * Builds a live card-detail state for the selected card. It sends a quick first state, then a full
 * state each time the observer dispatcher calls back. When collection starts, the selected card is
 * read once and then checked for action availability. That card's id and type key the callback
 * registration. Each later update re-reads the repository's cards result and the selected card,
 * and asks the navigation interpreter whether the CVV/PAN query route is available. A Failure from
 * the repository is passed on as the flow's error.
 */
package com.calnono.one.cards.domain.usecase.detail

import cards.availability.CardAvailability
import app.cards.model.CardModel
import cards.operative2.IxraRioRepository
import cardsettings.CardFilterSettings
import card.transaction.state.CardTransactionsState
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.observer.ObserverDispatcher
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.navigation23.NavigationInterpreter
import cards.pfm.CardPfmWrapper
import app.core.result.Result2 as Result
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import app.core.result.success

@ContributesBinding(AppScope::class)
class DefaultGetCardDetailUseCase(
    private val cardsRepository: IxraRioRepository,
    private val cardCallbacks: CardCallbacks,
    private val serviceObserver: ObserverDispatcher,
    private val navigationInterpreter: NavigationInterpreter,
    private val cardStateActionInterpreter: CardAvailability,
    private val cardsConfig: CardFilterSettings,
    dispatcherProvider: DispatcherProvider
) : BaseCardDetailUseCase(dispatcherProvider) {

    /**
     * callbackFlow lets the non-suspending dispatcher callback feed the flow through trySend; if
     * the channel cannot take a value, trySend returns a failed result instead of suspending.
     */
    override fun prepareFlow(input: Unit): Flow<Result<CardDetailState, CardTransactionsState>> = callbackFlow {
        // A snapshot taken once per collection; the registration below keeps this card's id even
        // if the selection changes later.
        val card = cardsRepository.getSelectedCard()
        val stateActionAvailable = cardStateActionInterpreter.isCardActionAllowed(card)
        // Emits the selected card at once; the full state follows on every service update.
        trySend(success(CardDetailState(card, stateActionAvailable, null)))
        // The registration is keyed by a CardPfmWrapper of this card's id and type, with the id
        // also used as featureId; the trailing lambda runs on each notification.
        serviceObserver.dispatch(
            callbacks = cardCallbacks,
            identity = CardPfmWrapper(
                identifier = card.id,
                type = card.cardType
            ),
            featureId = card.id
        ) {
            // Rebuilds everything from the repository on each call, so each emission reflects the
            // current data, not the snapshot taken above.
            trySend(buildCardState())
        }
        // awaitClose suspends until the collector cancels or the channel closes; without it the
        // builder block would return and callbackFlow would fail.
        awaitClose { serviceObserver }
    }

    /**
     * Maps the repository's cards Result: Success becomes a full CardDetailState, Failure keeps
     * its error unchanged.
     */
    private fun buildCardState(): Result<CardDetailState, CardTransactionsState> =
        when (val result = cardsRepository.cardsFlow) {
            is Success -> {
                // The cards data appears twice in the state, as cardSummary and as the
                // identifiable passed to the navigation check.
                val cardsData = result.data
                // Lazy means getSelectedCard runs at most once here, although the card is read
                // twice below, so both reads see the same instance.
                val card = lazy { loadSelectedCard() }
                // Whether the CVV/PAN query destination can be reached for these cards becomes
                // isCardAvailable in the state.
                val isAvailable =
                    navigationInterpreter.checkNavigation(
                        destination = BrilaTo.CARD_CVV_PAN_QUERY,
                        data = IdentifiableData(
                            identifiable = cardsData,
                        ),
                    ).isAvailable
                // The first access to the lazy value triggers loadSelectedCard.
                val stateActionAvailable = cardStateActionInterpreter.isCardActionAllowed(card.resolveCard())
                Success(
                    CardDetailState(
                        card = card.resolveCard(),
                        stateActionAvailable = stateActionAvailable,
                        cardSummary = cardsData,
                        isCardAvailable = isAvailable
                    )
                )
            }
            is Failure -> Failure(result.error)
        }

    /**
     * Reading value runs the initializer on first access and returns the cached card afterwards.
     */
    private fun Lazy<CardModel>.resolveCard(): CardModel = value

    private fun loadSelectedCard(): CardModel =
        cardsRepository.getSelectedCard()
}
