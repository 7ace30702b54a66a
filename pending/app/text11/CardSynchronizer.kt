/*
 * Reconciles the locally stored cards with remote card slots from settingsProvider and, when
 * asked, with records from deviceCardSource. Cards and slots are paired by comparing a card's
 * number characters with the slot label. syncCards always runs prepareSync first, which may
 * refresh the default card ids and then copies differing remote statuses into the store. It then
 * either pulls device records through CardStateManager or only builds the card-to-slot list. The
 * find methods look up one stored card by key and its slot for a scheme, and fail with
 * AppException when either is missing.
 */
package app.text11

import io.reactivex.Completable
import io.reactivex.Single

class CardSynchronizer(
    private val cardStore: CardIndex,
    private val defaultCardUpdater: CacheWrapper,
    private val cardStateManager: CardStateManager,
    private val settingsProvider: CardRepository,
    private val deviceCardSource: SubscriptionRepository?,
    private val cardTokenStore: CardStateUpdater
) {

    /**
     * For example, syncCards(true) emits the list only after device records are applied, while
     * syncCards(false) skips the device step.
     */
    fun syncCards(requireRefresh: Boolean): Single<List<Pair<CardEntry, CardSlot?>>> {
        return if (requireRefresh) {
            prepareSync().andThen(syncFromDevice())
        } else {
            prepareSync().andThen(buildCardStatusList())
        }
    }

    // Copies the status of each matching card slot onto the stored card when they differ.
    private fun prepareSync(): Completable =
        cardStore.loadAll()
            .flatMap { cards ->
                loadOrRefresh(cards)
            }
            .zipWith(settingsProvider.loadCards(null)) { cards, cardStates ->
                pairOf(cards, cardStates)
            }
            .map { (cards, cardStates) ->
                cardStates.forEach { cardState ->
                    val card = cards.firstOrNull { String(it.getCardNumberChars()) == cardState.getLabel() }
                    // A slot whose label matches no stored card is ignored. For a match, such as a
                    // stored INACTIVE card and an ACTIVE slot, the store is rewritten to ACTIVE
                    // under the card's key.
                    if (card != null && card.getStatus() != cardState.getCardStatus()) {
                        cardStore.updateStatus(card.getKey(), cardState.getCardStatus())
                    }
                }
            }
            .ignoreElement()

    /**
     * Reloads from the store after the default ids were updated; otherwise it reuses the given
     * list.
     */
    private fun loadOrRefresh(cards: List<CardEntry>): Single<List<CardEntry>> =
        if (updateDefaultCardIds(cards)) {
            cardStore.loadAll()
        } else {
            Single.just(cards)
        }

    /**
     * Fails with AppException when there is no deviceCardSource. Otherwise the device records
     * first prune stored cards they no longer contain, then are saved and their tokens stored.
     * Only after that does updateCardStatus run for each record, with its summary as id and its
     * reported status.
     */
    private fun syncFromDevice(): Single<List<Pair<CardEntry, CardSlot?>>> =
        deviceCardSource?.loadAll()
            ?.flatMap { cards ->
                cardStateManager.cleanupStaleCards(cards)
                    .andThen(saveCardsCompletable(cards))
                    .andThen(storeTokensCompletable(cards))
                    .andThen(Single.fromCallable { cards })
            }
            ?.flattenAsFlowable { it }
            ?.flatMapCompletable { card ->
                cardStateManager.updateCardStatus(card.getSummary(), card.getStatus())
            }
            ?.andThen(buildCardStatusList())
            ?: Single.error(
                AppException(
                    AppException.getUnknownErrorMessage(),
                    StringDecoder.xorDecode(StringDecoder.unescapeUnicode(TextLiteralOne().toString())),
                    null
                )
            )

    /**
     * Pairs every stored card with the slot whose label equals its card number, or with null when
     * none matches, giving one entry per stored card.
     */
    fun buildCardStatusList(): Single<List<Pair<CardEntry, CardSlot?>>> {
        return cardStore.loadAll()
            .flatMap { cards ->
                if (updateDefaultCardIds(cards)) {
                    cardStore.loadAll()
                } else {
                    Single.just(cards)
                }
            }
            .zipWith(
                settingsProvider.loadCards(null)
            ) { cards, cardStates ->
                cards.map { card ->
                    card to cardStates.find { cardState ->
                        String(card.getCardNumberChars()) == cardState.getLabel()
                    }
                }
            }
    }

    /**
     * Loads the slots for the given scheme, then the stored card whose key is cardId. Fails with
     * AppException if the card is not stored or no slot of that scheme matches its number.
     */
    fun findCardForRequest(cardId: String, billerId: CardScheme): Single<Pair<CardEntry, CardSlot>> {
        return settingsProvider.loadCards(billerId).flatMap { cardStates ->
            findCardSingle(cardId)
                .map { card ->
                    cardStates.find { state -> state.getLabel() == String(card.getCardNumberChars()) }
                        ?.let { card to it }
                        ?: throw AppException(
                            AppException.getNotFoundMessage(),
                            StringDecoder.xorDecode(StringDecoder.unescapeUnicode(TextLiteralThree().toString())),
                            null
                        )
                }
        }
    }

    fun findCardStatus(cardId: String, billerId: CardScheme): Single<CardSlot> {
        return findCardForRequest(cardId, billerId).map { (_, cardState) -> cardState }
    }

    /**
     * Records without meta are skipped; tokens are stored under getSummary().
     */
    private fun storeTokensCompletable(cards: List<ItemRecord>): Completable {
        return Completable.fromCallable {
            cards.forEach { card ->
                val meta = card.getMeta()
                if (meta != null) {
                    cardTokenStore.storeToken(
                        card.getSummary(),
                        meta
                    )
                }
            }
        }
    }

    // Returns true when the default card ids were refreshed and the cards have to be reloaded.
    private fun updateDefaultCardIds(cards: List<CardEntry>): Boolean {
        // An empty list never triggers a refresh, so callers keep it as is.
        if (cards.isEmpty()) return false
        val noContactless = cards.none { it.isContactlessDefault() }
        val noRemote = cards.none { it.isRemoteDefault() }
        // A refresh happens when no card is the contactless default or no card is the remote
        // default. For example, a single card that is only the contactless default still triggers
        // it.
        if (noContactless || noRemote) {
            defaultCardUpdater.update(
                settingsProvider.getDefaultCardIdForContactless(),
                settingsProvider.getDefaultCardIdForRemote()
            )
            return true
        }
        return false
    }

    private fun saveCardsCompletable(cards: List<ItemRecord>): Completable =
        Completable.fromCallable { cardStore.saveAll(cards) }

    private fun findCardSingle(cardId: String): Single<CardEntry> =
        Single.fromCallable {
            // Looks up by key, not card id; getAll runs synchronously on subscription.
            cardStore.getAll().find { it.getKey() == cardId }
                ?: throw AppException(
                    AppException.getNotFoundMessage(),
                    StringDecoder.xorDecode(StringDecoder.unescapeUnicode(TextLiteralTwo().toString())),
                    null
                )
        }

    companion object {
        /**
         * Combines the two results in prepareSync's zipWith.
         */
        private fun <A, B> pairOf(a: A, b: B): Pair<A, B> = a to b
    }

}
