/*
 * Reports whether the SCA operation can be offered for a card looked up by virtualPan in the
 * cached card list. No cards at all gives NOT_ENABLED. A null id, an unknown card, a card that is
 * not INACTIVE, or a card with null roles all end as NOT_AVAILABLE_HIDDEN through the trailing
 * elvis or the else branch.
 */
package app.cards.factory

import injection.config.AppScope
import app.operative.ScaFlow
import app.cards.repository.CardRepository
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.calnono.one.pl.data.remote.pg.dto.CardStatus
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class CardLocalScaRepository @Inject constructor(
    private val cardLocalDataSource: CardRepository
) : ScaFlow {
    override fun getAvailability(id: String?): AvailabilityType =
        if (cardLocalDataSource.getCardsList(true).isEmpty()) {
            AvailabilityType.NOT_ENABLED
        } else {
            id
                ?.let { cardLocalDataSource.findCardByVirtualPan(it) }
                ?.let {
                    // Only inactive cards of the card holder can be handled here
                    if (it.generalStatus == CardStatus.INACTIVE) {
                        // For an INACTIVE card, the holder check goes through toAvailability with
                        // NOT_AVAILABLE_HIDDEN as its argument.
                        it.roles?.contains(RoleType.CARD_HOLDER)
                            ?.toAvailability(AvailabilityType.NOT_AVAILABLE_HIDDEN)
                    } else {
                        AvailabilityType.NOT_AVAILABLE_HIDDEN
                    }
                }
        } ?: AvailabilityType.NOT_AVAILABLE_HIDDEN
}
