/*
 * Answers the card SCA availability check with AVAILABLE for every id, null included, without
 * reading any card data.
 */
package app.cards.factory

import injection.config.AppScope
import app.operative.CardScaFlow
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class NoOpCardScaRepository @Inject constructor() : CardScaFlow {
    override fun getAvailability(id: String?): AvailabilityType = AvailabilityType.AVAILABLE
}
