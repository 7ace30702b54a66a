/*
 * Bundles a navigation target with optional input data, display texts, a menu model and a
 * fraud-tracking context type.
 */
package com.calnono.one.domain.model

import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationInputData
import com.calnono.one.domain.type.fraudtracker.FraudTrackingContextType

/**
 * Only navigation is required; every other property defaults to null.
 */
data class MenuNavigation(
    val navigation: Navigation,
    val navigationInputData: NavigationInputData? = null,
    val extraInfo: String? = null,
    val highLightedDescription: String? = null,
    val menuModel: MenuModel? = null,
    val fraudContextType: FraudTrackingContextType? = null,
)
