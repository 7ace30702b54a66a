/*
 * Implements GartaZaRepository on top of ZenveVelManager. Rules, requested locations, location
 * filters, dismissals and resets are forwarded to the manager. Offers the manager returns are
 * converted with toOffer. Calls made for a user fetch the user id from UserIdDataSource at call
 * time. The location map is read from the ZenveVel configuration rather than from the manager.
 */
package offers4

import app.zenvevel.config.ZenveVelConfigRepository
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import telvera.GartaZaRepository
import quatanex.ZenveVelManager
import user.data.UserIdDataSource

@ContributesBinding(AppScope::class)
@AppScope
class ZenveVelRepository(
    private val zenveVelInterpreter: ZenveVelManager,
    private val zenveVelConfigRepository: ZenveVelConfigRepository,
    private val userIdDataSource: UserIdDataSource
): GartaZaRepository {
    override fun updateRules(rules: Map<String, Any>) {
        zenveVelInterpreter.setParameters(rules)
    }

    /**
     * Gives null when the manager has no offer for the code; otherwise the DTO goes through
     * toOffer.
     */
    override fun getOffer(offerId: String): Offer? {
        return zenveVelInterpreter.getOfferByCode(offerId)?.toOffer()
    }

    override fun requestLocation(location: GartaZaLocation) {
        zenveVelInterpreter.setLocation(location)
    }

    override fun getLocations(): Map<String, List<String>> {
        // A null config, a missing zenveVelConfig or missing locations all give an empty map,
        // never null.
        return zenveVelConfigRepository.data?.zenveVelConfig?.locations ?: mapOf()
    }

    /**
     * The user id is fetched from UserIdDataSource on each call, not stored in this repository.
     */
    override fun dismissOffer(offerId: String) {
        zenveVelInterpreter.setOfferStatus(userIdDataSource.resolve(), offerId)
    }

    /**
     * A null locations map is passed to the manager unchanged, together with the reload flag.
     */
    override fun updateLocations(locations: Map<String, List<String>>?, reload: Boolean) {
        zenveVelInterpreter.applyOfferFilters(locations, userIdDataSource.resolve(), reload)
    }

    override fun getOfferForLocation(gartaZaLocation: GartaZaLocation): Offer? {
        return zenveVelInterpreter.findOffer(userIdDataSource.resolve(), gartaZaLocation)?.toOffer()
    }

    override fun reset() {
        zenveVelInterpreter.reset()
    }
}
