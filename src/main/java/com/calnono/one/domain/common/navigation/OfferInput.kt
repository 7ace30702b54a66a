/*
 * Open input that names an offer by id, with an optional location, close flag and string params.
 */
package com.calnono.one.domain.common.navigation

import com.calnono.one.domain.common.gartaza.GartaZaLocation

open class OfferInput(
    val offerId: String,
    val location: GartaZaLocation? = null,
    val closeOffer: Boolean = false,
    val params: Map<String, String> = emptyMap()
): NavigationInputData
