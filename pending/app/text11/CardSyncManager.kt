/*
 * Synchronises card statuses with RxJava. syncAll takes each list emitted by the repository and
 * runs two phases in order. The first picks a card by its contactless-default flag and deactivates
 * it. The second picks one by its remote-default flag and suspends it. Errors from a per-card
 * action are swallowed, so the second phase still runs. When the list is empty, the phases instead
 * clear all cards and reset all cards.
 */
package app.text11

import io.reactivex.Completable
import io.reactivex.Single

class CardSyncManager(
    private val cardRepository: CardIndex,
    private val cardStore: PaymentSessionHolder,
) {
    fun syncAll(): Completable {
        // The trace is posted when syncAll is called, not when the returned Completable is
        // subscribed.
        TraceLogger.post(2063)
        return cardRepository
            .allCards()
            .flatMapCompletable(::syncAndSelect)
    }

    private fun syncAndSelect(slots: List<CardEntry>): Completable =
        deactivateAll(slots).andThen(activateAll(slots))

    fun suspendOne(slot: CardEntry): Completable {
        TraceLogger.post(2070)
        return Completable.fromCallable { suspendCard(slot) }
    }

    private fun suspendCard(slot: CardEntry) {
        // Only ACTIVE or SUSPENDED cards reach the repository; for any other status the callable
        // completes without doing anything.
        if (slot.status() == CardState2.ACTIVE || slot.status() == CardState2.SUSPENDED) {
            cardRepository.suspend(slot.id())
        }
    }

    private fun suspendAll() = cardRepository.resetAll()

    fun deactivateOne(slot: CardEntry): Completable {
        TraceLogger.post(2071)
        return Completable.fromCallable { deactivateCard(slot) }
    }

    private fun deactivateCard(slot: CardEntry) {
        if (slot.status() == CardState2.ACTIVE || slot.status() == CardState2.SUSPENDED) {
            // prepare runs before deactivate, and only for ACTIVE or SUSPENDED cards.
            slot.prepare()
            cardRepository.deactivate(slot.id())
        }
    }

    private fun deactivateAll(slots: List<CardEntry>): Completable {
        val target =
            Single
                .fromCallable { pickCardForSync(slots) }
        return target.flatMapCompletable { activateCardFlow(slots, it) }
    }

    private fun pickCardForSync(slots: List<CardEntry>): Optional<CardEntry> =
        pickActiveCard(slots) { it.isDefaultForContactless() }

    /**
     * Picks a card by matcher, then narrows by that card's status. With no match and slots
     * [SUSPENDED, ACTIVE], the ACTIVE card is returned because active cards are tried before
     * suspended ones.
     */
    private fun pickActiveCard(
        slots: List<CardEntry>,
        matcher: (CardEntry) -> Boolean,
    ): Optional<CardEntry> {
        val target = slots.firstOrNull(matcher)
        val result =
            if (target == null) {
                slots.firstOrNull { it.status() == CardState2.ACTIVE }
                    ?: slots.firstOrNull { it.status() == CardState2.SUSPENDED }
            } else {
                // Branches follow the declaration order of the card status enum
                when (target.status().ordinal) {
                    // A matched card with this ordinal yields no card at all, even if other active
                    // cards exist.
                    1 -> {
                        null
                    }

                    // For this ordinal only an ACTIVE card is accepted; suspended cards are not a
                    // fallback here.
                    2 -> {
                        slots.firstOrNull { it.status() == CardState2.ACTIVE }
                    }

                    // These ordinals use the same active-then-suspended fallback as the no-match
                    // case; any other ordinal throws.
                    0, 3, 4 -> {
                        slots.firstOrNull { it.status() == CardState2.ACTIVE }
                            ?: slots.firstOrNull { it.status() == CardState2.SUSPENDED }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        // The possibly null pick is wrapped because a Single cannot emit null.
        return Optional(result)
    }

    private fun activateAll(slots: List<CardEntry>): Completable {
        val selected =
            Single
                .fromCallable { selectCard(slots) }
        return selected.flatMapCompletable { syncCard(slots, it) }
    }

    private fun selectCard(slots: List<CardEntry>): Optional<CardEntry> =
        pickActiveCard(slots) { it.isDefaultForRemote() }

    /**
     * A picked card is deactivated, and its errors go to the hook and are then completed. With no
     * pick, an empty list triggers clearAll, while a non-empty list completes unchanged.
     */
    private fun activateCardFlow(
        slots: List<CardEntry>,
        picked: Optional<CardEntry>,
    ): Completable =
        picked.value?.let { slot ->
            deactivateOne(slot)
                .doOnComplete(::onActivateComplete)
                .doOnError(::onActivateError)
                .onErrorComplete()
        } ?: if (slots.isEmpty()) {
            syncAllCards()
        } else {
            Completable.complete()
        }

    private fun onActivateComplete() {
    }

    private fun onActivateError(error: Throwable) {
    }

    /**
     * Mirrors activateCardFlow with suspend instead of deactivate. With no pick, an empty list
     * triggers resetAll, while a non-empty list completes unchanged.
     */
    private fun syncCard(
        slots: List<CardEntry>,
        picked: Optional<CardEntry>,
    ): Completable =
        picked.value?.let { slot ->
            suspendOne(slot)
                .doOnComplete(::onSyncComplete)
                .doOnError(::onSyncError)
                .onErrorComplete()
        } ?: if (slots.isEmpty()) {
            resetCards()
        } else {
            Completable.complete()
        }

    private fun onSyncComplete() {
    }

    private fun onSyncError(error: Throwable) {
    }

    private fun syncAllCards(): Completable {
        // The trace posts at assembly time; clearAll runs only once the Completable is subscribed.
        TraceLogger.post(2153)
        return Completable.fromCallable { clearCards() }
    }

    private fun resetCards(): Completable {
        // Same pattern: the trace posts immediately, and resetAll runs on subscription.
        TraceLogger.post(2154)
        return Completable.fromCallable { suspendAll() }
    }

    private fun clearCards() = cardRepository.clearAll()
}
