/*
 * Takes offer requests; only offerId is required, and the rest default to null location, false
 * closeOffer and empty params.
 */
package com.calnono.one.presentation.navigation

import com.calnono.one.domain.common.gartaza.GartaZaLocation

interface GartaZaHandler {
    fun processOffer(
        offerId: String,
        location: GartaZaLocation? = null,
        closeOffer: Boolean = false,
        params: Map<String, String> = emptyMap()
    )
}
