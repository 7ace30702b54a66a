/*
 * Offer input that adds a banner URL, passing the offer id and location on to OfferInput.
 */
package com.calnono.one.domain.common.navigation

import com.calnono.one.domain.common.gartaza.GartaZaLocation

class BannerInput(
    offerId: String,
    location: GartaZaLocation,
    val urlBanner: String,
) : OfferInput(offerId, location)
