/*
 * Reports whether the offer with code CARBON_FOOTPRINT can be shown, using ZenveVelManager,
 * GartaZaRepository and the session state; the other ProductAvailabilityState members return fixed
 * empty values or default successes.
 */
package offers

import app.cards3.ProductAvailabilityState
import app.core.result.Result2
import app.core.result.success
import injection.config.AppScope
import app.pl.model.DomainError
import app.poland.session.PolandSessionState
import app.carbonfootprint2.CarbonFootprintDataModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import telvera.GartaZaRepository
import quatanex.ZenveVelManager

@AppScope
@ContributesBinding(AppScope::class)
class ZenveVelAvailability(
    private val zenveVelInterpreter: ZenveVelManager,
    private val zenveVelCommonRepository: GartaZaRepository,
    private val sessionLocalDataSource: PolandSessionState
) : ProductAvailabilityState {

    override val accountsResult: Result2<String, DomainError>
        get() = success("")

    override val userNames: Pair<String, String>
        get() = Pair("", "")

    override val availability: AvailabilityType
        get() = when {
            // AVAILABLE needs all three: an offer for the code, a location entry for it, and a
            // non-company session; any failure gives NOT_AVAILABLE_HIDDEN. The conditions
            // short-circuit, so a missing offer skips the repository and session calls, and the
            // getter checks again on each read.
            zenveVelInterpreter.getOfferByCode(OFFER_CODE) != null
                    && zenveVelCommonRepository.getLocations().containsKey(OFFER_CODE)
                    && !sessionLocalDataSource.isCompany() -> AvailabilityType.AVAILABLE
            else -> AvailabilityType.NOT_AVAILABLE_HIDDEN
        }

    override val cardsResult: Result2<CarbonFootprintDataModel, DomainError>
        get() = success(
            CarbonFootprintDataModel()
        )

    companion object {
        private const val OFFER_CODE = "CARBON_FOOTPRINT"
    }
}
