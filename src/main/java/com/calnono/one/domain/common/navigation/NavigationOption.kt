/*
 * Wraps a navigation target with its availability and optional offer, deriving three flags once
 * when the object is built.
 */
package com.calnono.one.domain.common.navigation

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.type.operative.AvailabilityType

data class NavigationOption(
    val navigation: InternalNavigation,
    val navigationData: NavigationData? = null,
    var availabilityType: AvailabilityType,
    var offer: Offer? = null,
    val offerAsBanner: Boolean = false
) {
    /**
     * These flags are evaluated only at construction, so reassigning availabilityType or offer
     * later leaves them unchanged.
     */
    var isAvailable = availabilityType == AvailabilityType.AVAILABLE
    val isVisible = availabilityType == AvailabilityType.AVAILABLE || availabilityType == AvailabilityType.NOT_AVAILABLE_VISIBLE
    /**
     * True when offerString is set, when location is paired with an offer, or when an action or
     * zenrerex location exists.
     */
    val isOffer = (navigation.offerString != null || (navigation.location != null && offer != null)) || (navigation.actionLocation != null || navigation.zenrerexLocation != null)
}
