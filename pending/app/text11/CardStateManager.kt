/*
 * Drives card status transitions by combining a locally stored card list with remote card slots
 * loaded through cardApi. Remote slots are matched to local cards by comparing the slot label with
 * the card number characters, except in findCardById, which compares the label with the id itself.
 * A transition chains remote calls, local status writes and dispatches on cardStateStore, then
 * asks cardRegistry to sync. updateCardStatus and refreshCardStatus load the stored cards and hand
 * them to applyCardStatusChange, which picks a branch from the pair of current and requested
 * status. Several flows swallow errors into completion or a false result.
 */
package app.text11

import app.events2.EventBus
import io.reactivex.Completable
import io.reactivex.Single

class CardStateManager(
    private val cardApi: CardRepository,
    private val cardStateStore: ResultDispatcher,
    private val cardPolicy: CardRegistry,
    private val eventLogger: EventListener,
    private val cardRegistry: CardSyncManager,
    private val localCardStore: CardIndex
) {

    /**
     * Finds the remote slot whose label equals cardId, resumes it, then deletes it and emits true.
     * A missing slot (NoSuchElementException from firstOrError) or any failing call yields false
     * instead of an error.
     */
    fun verifyCardActivated(cardId: String): Single<Boolean> {
        // The event is posted as soon as the method is called, not when the returned Single is
        // subscribed.
        EventBus.post(2061)
        return findCardById(cardId)
            .flatMap { cardState ->
                cardApi.resumeCard(cardState)
                    .andThen(cardApi.deleteCard(cardState))
                    .andThen(Single.just(true))
            }
            .onErrorResumeNext {
                Single.just(false)
            }
    }

    /**
     * Uses the same resume-then-delete sequence as verifyCardActivated, but finds the slot through
     * the card number of the entry in cards whose id is cardId. That entry must still be in the
     * passed list, even after local storage was cleared.
     */
    fun restoreCard(
        cardId: String,
        cards: List<CardEntry>
    ): Single<Boolean> {
        EventBus.post(2061)
        return findStoredCard(cardId, cards)
            .flatMap { cardState ->
                cardApi.resumeCard(cardState)
                    .andThen(cardApi.deleteCard(cardState))
                    .andThen(Single.just(true))
            }
            .onErrorResumeNext {
                Single.just(false)
            }
    }

    /**
     * Applies the transition to the currently stored list. Errors inside the transition are
     * swallowed, but an error from loadAll still reaches the subscriber.
     */
    fun updateCardStatus(
        cardId: String,
        status: CardState2
    ): Completable =
        localCardStore.loadAll()
            .flatMapCompletable { cards ->
                applyCardStatusChange(cards, cardId, status)
                    .onErrorResumeNext {
                        Completable.complete()
                    }
            }

    fun applyCardStatusChange(
        cards: List<CardEntry>,
        cardId: String,
        status: CardState2
    ): Completable {
        EventBus.post(2062)
        // An unknown cardId is not an error: the transition is skipped and the stream completes.
        val card = cards.firstOrNull { it.getCardId() == cardId } ?: return Completable.complete()
        // Branches on the (current, requested) pair. For example, INACTIVE to ACTIVE registers and
        // then syncs, while ACTIVE to ACTIVE falls to else and does nothing.
        return when (card.getStatus() to status) {
            CardState2.INACTIVE to CardState2.ACTIVE -> {
                // Activation from INACTIVE goes ahead only when cardPolicy.register returns true;
                // otherwise the card is left as it is.
                if (cardPolicy.register(card)) {
                    syncCardStatus(cardId, cards)
                        .andThen(cardRegistry.syncAll())
                } else {
                    Completable.complete()
                }
            }

            CardState2.SUSPENDED to CardState2.ACTIVE -> {
                syncCardStatus(cardId, cards)
                    .andThen(cardRegistry.syncAll())
            }

            CardState2.ACTIVE to CardState2.SUSPENDED -> {
                suspendCard(card)
                    .andThen(cardRegistry.syncAll())
            }

            CardState2.UNKNOWN to CardState2.DELETED,
            CardState2.SUSPENDED to CardState2.DELETED,
            CardState2.INACTIVE to CardState2.DELETED,
            CardState2.ACTIVE to CardState2.DELETED -> {
                // The local record is removed first, and DELETED is dispatched only after that
                // succeeds. restoreCard then works from the cards snapshot passed in.
                // ignoreElement drops its true/false result, which restoreCard never turns into an
                // error.
                clearLocalCardCompletable(cardId)
                    .doOnComplete { markCardDeleted(card) }
                    .andThen(cardRegistry.syncAll())
                    .andThen(restoreCard(cardId, cards))
                    .ignoreElement()
            }

            else -> {
                Completable.complete()
            }
        }
    }

    private fun setCardActive(cardId: String): Completable {
        EventBus.post(2074)
        // Both writes run only on subscription: the local store first, then the dispatch.
        return Completable.fromCallable {
            localCardStore.updateStatus(cardId, CardState2.ACTIVE)
            cardStateStore.dispatch(cardId, CardState2.ACTIVE)
        }
    }

    private fun setCardSuspended(cardId: String): Completable {
        EventBus.post(2073)
        return Completable.fromCallable {
            localCardStore.updateStatus(cardId, CardState2.SUSPENDED)
            cardStateStore.dispatch(cardId, CardState2.SUSPENDED)
        }
    }

    /**
     * Activates the matching remote slot, then resolves the local entry's key (not cardId) and
     * marks it ACTIVE locally, and finally saves the slot with false. If no entry has cardId,
     * error() throws IllegalStateException inside fromCallable, after the remote activation has
     * already run.
     */
    fun syncCardStatus(
        cardId: String,
        cards: List<CardEntry>
    ): Completable {
        EventBus.post(2065)
        return findStoredCard(cardId, cards)
            .flatMapCompletable { cardState ->
                cardApi.activateCard(cardState)
                    .andThen(
                        Single.fromCallable {
                            EventBus.post(2072)
                            cards.firstOrNull { it.getCardId() == cardId }?.getKey()
                                ?: error(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(StringLiteralsThird().toString())))
                        }
                    )
                    .flatMapCompletable { stateKey -> setCardActive(stateKey) }
                    .andThen(cardApi.saveCard(cardState, false))
            }
    }

    /**
     * Finds the remote slot by this card's number, resumes it and then suspends it remotely. Only
     * afterwards is SUSPENDED recorded under the card's key, so a missing slot fails the
     * Completable before any local change.
     */
    fun suspendCard(card: CardEntry): Completable {
        EventBus.post(2066)
        return findCardByRequest(card)
            .flatMapCompletable { cardState ->
                cardApi.resumeCard(cardState)
                    .andThen(cardApi.suspendCard(cardState))
            }
            .andThen(setCardSuspended(card.getKey()))
    }

    private fun findCardByRequest(card: CardEntry): Single<CardSlot> {
        EventBus.post(2068)
        // loadCards(null) lists all slots; firstOrError emits NoSuchElementException when no label
        // matches.
        return cardApi.loadCards(null)
            .flattenAsFlowable { items -> items }
            .filter { cardState -> cardState.getLabel() == String(card.getCardNumberChars()) }
            .firstOrError()
    }

    /**
     * Fire-and-forget: subscribes at once, and does nothing when cardPolicy.find returns null. The
     * requested status is always ACTIVE, and both callbacks report to eventLogger, the error one
     * with the error message.
     */
    fun refreshCardStatus(cardNumberMd5: String) {
        cardPolicy.find(cardNumberMd5)?.let { card ->
            val desiredStatus = CardState2.ACTIVE
            updateCardStatus(card.getCardId(), desiredStatus)
                .subscribe(
                    {
                        eventLogger.onEvent(
                            OutcomeResultFactory.fromDetails(card.getCardId(), desiredStatus.getCode(), true, null)
                        )
                    },
                    { error ->
                        eventLogger.onEvent(
                            OutcomeResultFactory.fromDetails(
                                cardId = card.getCardId(),
                                value = desiredStatus.getCode(),
                                isSuccess = true,
                                errorMessage = error.message
                            )
                        )
                    }
                )
        }
    }

    fun clearLocalCardCompletable(cardId: String): Completable =
        Completable.fromCallable { clearLocalCard(cardId) }

    // Removes every stored card that is missing from the given list.
    fun cleanupStaleCards(cards: List<ItemRecord>): Completable {
        // Stored cards are matched by comparing their card id with each record's getSummary(). An
        // unmatched card is removed and then dispatched as DELETED, so an empty list removes every
        // stored card.
        return localCardStore.loadAll()
            .flattenAsFlowable { it }
            .flatMapCompletable { card ->
                val cardId = card.getCardId()
                val exists = cards.any { it.getSummary() == cardId }
                if (exists) {
                    Completable.complete()
                } else {
                    clearLocalCardCompletable(card.getCardId())
                        .doOnComplete {
                            markCardDeleted(card)
                        }
                }
            }
    }

    /**
     * Compares the slot label directly with cardId rather than with a card number.
     */
    private fun findCardById(cardId: String): Single<CardSlot> {
        EventBus.post(2068)
        return cardApi.loadCards(null)
            .flattenAsFlowable { it }
            .filter { it.getLabel() == cardId }
            .firstOrError()
    }

    private fun findStoredCard(
        cardId: String,
        cards: List<CardEntry>
    ): Single<CardSlot> {
        EventBus.post(2068)
        return cardApi.loadCards(null)
            .flattenAsFlowable { it }
            .filter { cardState ->
                val label = cardState.getLabel()
                EventBus.post(2067)
                // The entry lookup repeats for each slot. If cards has no entry for cardId, the
                // right side is null, so no slot with a non-null label matches and firstOrError
                // fails.
                label == cards.firstOrNull { it.getCardId() == cardId }?.getCardNumberChars()?.let { String(it) }
            }
            .firstOrError()
    }

    /**
     * removeCard runs before forgetCard; if removeCard throws, forgetCard is skipped and the
     * wrapping Completable fails.
     */
    private fun clearLocalCard(cardId: String) {
        localCardStore.removeCard(cardId)
        localCardStore.forgetCard(cardId)
    }

    private fun markCardDeleted(card: CardEntry) {
        // Dispatches under the card's key, not its card id.
        cardStateStore.dispatch(card.getKey(), CardState2.DELETED)
    }

}
