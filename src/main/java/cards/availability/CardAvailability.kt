package cards.availability

import app.cards.model.CardModel
import app.operative.CardUnfreezeFlow
import app.operative.ScaFlow
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface CardAvailability {

    val cardRepository: ScaFlow
    val availabilityRepository: CardUnfreezeFlow

    /**
     * Checks whether an action is allowed on the card, depending on its state.
     * ISSUED and REPLACEMENT cards are always allowed, ACTIVE and UNKNOWN never.
     */
    fun isCardActionAllowed(card: CardModel): Boolean {
        // This when has no else, so a new CardState fails to compile until it is given a rule
        // here.
        return when (card.cardState) {
            CardState.ACTIVE,
            CardState.UNKNOWN -> false

            // In CardAvailabilityImpl this uses the same cardRepository check as CANCELLED and
            // DEF_LOCKED.
            CardState.PENDING_ACTIVE -> isPendingActive(card.id)

            // Only TEMP_LOCKED consults unfreeze availability from availabilityRepository.
            CardState.TEMP_LOCKED -> isTempLocked(card.id)

            CardState.CANCELLED,
            CardState.DEF_LOCKED -> isCancelledOrDefLocked(card.id)

            CardState.ISSUED,
            CardState.REPLACEMENT -> true
        }
    }

    /**
     * The only abstract member, so each implementation chooses the PENDING_ACTIVE rule.
     */
    fun isPendingActive(cardId: String): Boolean

    /**
     * Check if a temporarily locked card is available in the card availability repository.
     * @param cardId The id of the card.
     * @return Boolean True if the card is available, false otherwise.
     */
    fun isTempLocked(cardId: String): Boolean =
        availabilityRepository.getUnfreezeAvailability(cardId) == AvailabilityType.AVAILABLE

    /**
     * Check if a cancelled or definitively locked card is available.
     * @param cardId The id of the card.
     * @return Boolean True if the card is available, false otherwise.
     */
    fun isCancelledOrDefLocked(cardId: String): Boolean =
        cardRepository.getAvailability(cardId) == AvailabilityType.AVAILABLE

    @ContributesBinding(AppScope::class)
    class CardAvailabilityImpl(
        override val cardRepository: ScaFlow,
        override val availabilityRepository: CardUnfreezeFlow
    ) : CardAvailability {
        override fun isPendingActive(cardId: String): Boolean =
            cardRepository.getAvailability(cardId) == AvailabilityType.AVAILABLE
    }
}
