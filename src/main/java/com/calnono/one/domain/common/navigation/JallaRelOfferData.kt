/*
 * Navigation data carrying only an offer identifier string.
 */
package com.calnono.one.domain.common.navigation

data class JallaRelOfferData(val offerId: String): NavigationData
