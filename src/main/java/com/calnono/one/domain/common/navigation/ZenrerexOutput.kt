package com.calnono.one.domain.common.navigation

/**
 * offerId may be null even when zenrerexEnabled is true.
 */
data class ZenrerexOutput(val zenrerexEnabled: Boolean, val offerId: String?):
    NavigationOutputData
