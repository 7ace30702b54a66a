/*
 * Turns payment cards from CardManager into CardSlot values and routes each card operation by slot
 * kind. Payment slots are passed to CardManager calls keyed by the card's token reference or
 * details. Loyalty slots complete at once for delete, activate, suspend and resume. Saving a
 * loyalty slot is the one loyalty operation that does work: it uploads the matching CardIndex
 * entry through the cache. Loads pick a source by scheme, and a null scheme joins both lists with
 * payment slots first.
 */
package app.text11

import payment.card.CardInfo
import app.payment.card.CardManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import pl.tallatia.sdk.mdes.mc.facade.model.McbpCardState

class CardRepositoryImpl(
    private val cardsSource: CardManager,
    private val cardsConfig: PlaceholderHolder,
    private val cardsCache: DataSyncManager?,
    private val cardsSync: CardIndex
) : CardRepository {

    /**
     * The scheme is wrapped in Optional because RxJava 2 turns a null from fromCallable into an
     * error, while null is a valid scheme here that means all cards.
     */
    override fun loadCards(scheme: CardScheme?): Single<List<CardSlot>> = Single
        .fromCallable { Optional(scheme) }
        .flatMap { holder: Optional<CardScheme?> ->
            when (holder.value) {
                CardScheme.LOYALTY -> loadNonCardItems()
                CardScheme.PAYMENT -> loadCardsWithTokens()
                null -> loadAllCards()
            }
        }

    /**
     * Payment slots need a non-null cardDetails, or the !! throws. For example, a card in any
     * state other than ACTIVATED completes without calling replenishCredentials when skipInactive
     * is true, and is replenished when it is false.
     */
    override fun saveCard(cardSlot: CardSlot, skipInactive: Boolean): Completable = when (cardSlot.slot) {
        Slot.PAYMENT -> {
            // with skipInactive set, cards that are not activated are left as they are
            when {
                cardSlot.cardDetails!!.cardState == McbpCardState.ACTIVATED || !skipInactive -> cardsSource
                    .replenishCredentials(cardSlot.cardDetails!!)
                else -> Completable.complete()
            }
        }

        Slot.LOYALTY -> {
            // A loyalty slot is matched by comparing its label with each entry's tokenReference()
            // turned into a String, and the first match is uploaded. No match gives a not-found
            // AppException. A null cardsCache gives the same error, because the safe call then
            // yields null and the elvis branch runs.
            cardsSync.entries().find { entry: CardEntry ->
                String(entry.tokenReference()) == cardSlot.label
            }?.let {
                cardsCache?.upload(it)
            } ?: Completable.error(
                AppException(
                    AppException.notFoundMessage,
                    MessageText(MissingCardMessage().toString()),
                    null
                )
            )
        }
    }

    /**
     * Deleting a payment slot needs a non-null cardDetails for its tokenUniqueReference. Loyalty
     * slots complete without calling anything, as they also do in activate, suspend and resume
     * below.
     */
    override fun deleteCard(cardSlot: CardSlot): Completable {
        val slot: Completable = when (cardSlot.slot) {
            Slot.PAYMENT -> cardsSource.deleteCard(cardSlot.cardDetails!!.tokenUniqueReference)
            Slot.LOYALTY -> Completable.complete()
        }
        return slot
    }

    override fun activateCard(cardSlot: CardSlot): Completable {
        val slot: Completable = when (cardSlot.slot) {
            Slot.PAYMENT -> cardsSource.activateCard(cardSlot.cardDetails!!.tokenUniqueReference)
            Slot.LOYALTY -> Completable.complete()
        }
        return slot
    }

    override fun suspendCard(cardSlot: CardSlot): Completable {
        val slot: Completable = when (cardSlot.slot) {
            Slot.PAYMENT -> cardsSource.suspend(cardSlot.cardDetails!!)
            Slot.LOYALTY -> Completable.complete()
        }
        return slot
    }

    override fun resumeCard(cardSlot: CardSlot): Completable {
        val slot: Completable = when (cardSlot.slot) {
            Slot.PAYMENT -> cardsSource.deleteCredentials(cardSlot.cardDetails!!)
            Slot.LOYALTY -> Completable.complete()
        }
        return slot
    }

    /**
     * Both default-card lookups pass straight through to CardManager, and their results are
     * nullable.
     */
    override fun getDefaultCardIdForContactless(): String? = cardsSource
        .getDefaultCardIdForContactless()

    override fun getDefaultCardIdForRemote(): String? = cardsSource
        .getDefaultCardIdForRemote()

    /**
     * Each CardInfo becomes a PAYMENT slot labelled with its tokenUniqueReference, in the order
     * the source emits them.
     */
    private fun loadCardsWithTokens(): Single<List<CardSlot>> = cardsSource.cards.flattenAsFlowable { it: List<CardInfo> ->
        it
    }.map { card ->
        CardSlot(
            slot = Slot.PAYMENT,
            label = card.tokenUniqueReference,
            cardDetails = card,
            loyaltyCard = null
        )
    }.toList()

    private fun loadNonCardItems(): Single<List<CardSlot>> = Single.just(emptyList<LoyaltyCard>()).flattenAsFlowable { it: List<LoyaltyCard> ->
        it
    }.map { loyaltyCard: LoyaltyCard ->
        CardSlot(
            slot = Slot.LOYALTY,
            label = null,
            cardDetails = null,
            loyaltyCard = loyaltyCard
        )
    }.toList()

    /**
     * zipWith emits only after both Singles succeed, so an error from cardsSource.cards fails the
     * whole load.
     */
    private fun loadAllCards(): Single<List<CardSlot>> = cardsSource.cards.zipWith(
        Single.just(emptyList<LoyaltyCard>()), BiFunction<List<CardInfo>, List<LoyaltyCard>, List<CardSlot>> { cards, loyaltyCards ->
            buildList(cards, loyaltyCards)
        }
    )

    /**
     * For example, two payment cards and one loyalty card give three slots: the two PAYMENT slots
     * first in input order, then the LOYALTY slot with a null label and null details.
     */
    private fun buildList(cards: List<CardInfo>, loyaltyCards: List<LoyaltyCard>): List<CardSlot> {
        val paymentSlots = ArrayList<CardSlot>(cards.size)
        for (card in cards) {
            paymentSlots.add(
                CardSlot(
                    slot = Slot.PAYMENT,
                    label = card.tokenUniqueReference,
                    cardDetails = card,
                    loyaltyCard = null
                )
            )
        }
        val loyaltySlots = ArrayList<CardSlot>(loyaltyCards.size)
        for (loyaltyCard in loyaltyCards) {
            loyaltySlots.add(
                CardSlot(
                    slot = Slot.LOYALTY,
                    label = null,
                    cardDetails = null,
                    loyaltyCard = loyaltyCard
                )
            )
        }
        return paymentSlots.plus(loyaltySlots)
    }
}
