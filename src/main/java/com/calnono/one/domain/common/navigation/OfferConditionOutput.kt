/*
 * Output data carrying one flag, skipOfferHandling, and nothing else.
 */
package com.calnono.one.domain.common.navigation

data class OfferConditionOutput(val skipOfferHandling: Boolean): NavigationOutputData
