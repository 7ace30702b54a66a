/*
 * Supplies the card availability rules, bound in AppScope in place of CardAvailabilityImpl. It
 * exposes its two injected flows as the interface's repositories and delegates the pending check
 * to CardEligibilityChecker. It also allows actions on temporarily locked cards.
 */
package app.cards.activation

import elvafen.CardEligibilityChecker
import app.cards.model.CardModel
import app.operative.CardUnfreezeFlow
import app.operative.ScaFlow
import cards.availability.CardAvailability
import com.calnono.one.cards.domain.model.CardState
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@ContributesBinding(scope = AppScope::class, replaces = [CardAvailability.CardAvailabilityImpl::class])
class CardUnfreezeActivator(
    private val unfreezeRepository: CardUnfreezeFlow,
    private val activateRepository: ScaFlow,
    private val cardEligibilityChecker: CardEligibilityChecker
) : CardAvailability {

    /**
     * Returns the injected unfreeze flow, which is a separate object from cardRepository.
     */
    override val availabilityRepository: CardUnfreezeFlow get() = unfreezeRepository

    /**
     * The result is whatever the checker says about the card id, and the card state is never read
     * here.
     */
    override fun isPendingActive(cardId: String): Boolean =
        cardEligibilityChecker.isEligible(cardId)

    /**
     * A TEMP_LOCKED card's action is always allowed; every other state defers to the interface default.
     */
    override fun isCardActionAllowed(cardModel: CardModel): Boolean =
        if (cardModel.cardState == CardState.TEMP_LOCKED) true
        else super.isCardActionAllowed(cardModel)

    override val cardRepository: ScaFlow get() = activateRepository
}
