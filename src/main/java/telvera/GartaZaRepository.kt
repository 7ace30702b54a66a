package telvera

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaVars

interface GartaZaRepository {
    fun updateRules(rules: Map<String, Any>)

    /**
     * The vars are the parameters the rules are evaluated with, so they go the same way as rules.
     */
    fun updateVars(vars: GartaZaVars) = updateRules(vars)

    /**
     * The result is nullable, so callers must handle a missing offer.
     */
    fun getOffer(offerId: String): Offer?

    fun requestLocation(location: GartaZaLocation)

    fun getLocations(): Map<String, List<String>>

    fun dismissOffer(offerId: String)

    /**
     * Locations may be null; the caller decides whether to reload.
     */
    fun updateLocations(locations: Map<String, List<String>>?, reload: Boolean)

    fun getOfferForLocation(gartaZaLocation: GartaZaLocation): Offer?

    fun reset()
}
