/*
 * Pairs a Navigation target with optional NavigationData and an optional WelmeNoTrackEvent; both
 * default to null, so only navigation is required.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationData

data class WelmeNoNavigationAction(
    val navigation: Navigation,
    val navigationData: NavigationData? = null,
    val event: WelmeNoTrackEvent? = null
)
