/*
 * Navigation payload holding an optional remaining time in milliseconds, null unless given.
 */
package com.calnono.one.pl.mobileauth.common

import com.calnono.one.domain.common.navigation.NavigationData

data class PolandMobileAuthNavigationData(
    val timeLeftInMillis: Long? = null
) : NavigationData
