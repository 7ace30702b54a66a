/*
 * Carries one offer request, with fields matching GartaZaHandler.processOffer's parameters one to
 * one.
 */
package com.calnono.one.presentation.navigation

import com.calnono.one.domain.common.gartaza.GartaZaLocation

data class GartaZaEvent(
    val offerId: String,
    val location: GartaZaLocation?,
    val closeOffer: Boolean,
    val params: Map<String, String>
)
