/*
 * Contract for supplying the private home screen's data: user preferences, offers keyed by
 * location, an ownership filter and the global position. Every getter except getFilter may return
 * null.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.domain_objects.pull_offers.Offer

interface PrivateHomeDataProvider{
    fun getUserPref(): UserPref?
    fun getOffersByLocation(): Map<GartaZaLocation, Offer>?
    fun getFilter(): OwnershipProfile
    fun getGlobalPosition(): GlobalPositionWrapper?
}
