/*
 * Describes an in-app navigation target; every property except navigationName has a default, so
 * implementers override only what differs.
 */
package com.calnono.one.domain.common.navigation

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.type.fraudtracker.FraudTrackingContextType

interface InternalNavigation : Navigation {
    val accessTypeTo: AccessType?
        get() = null
    val location: GartaZaLocation?
        get() = null
    val actionLocation: GartaZaLocation?
        get() = null
    /**
     * Defaults to the None context rather than null, so callers never need a null check here.
     */
    val fraudContext: FraudTrackingContextType
        get() = FraudTrackingContextType.None
    val zenrerexLocation: GartaZaLocation?
        get() = null
    val deepLink: String
        get() = ""
    val offerString: String?
        get() = null
    /**
     * Both flags default to false; LegacyNavigation turns on kidsNavigation for one constant.
     */
    val publicNavigation: Boolean
        get() = false
    val kidsNavigation: Boolean
        get() = false
}
