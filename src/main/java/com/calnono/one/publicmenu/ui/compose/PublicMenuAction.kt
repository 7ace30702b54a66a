/*
 * Bundles what a menu tap carries: a navigation target and its input data, a tracking event and
 * parameters, and a tag prefix. Every field defaults to null.
 */
package com.calnono.one.publicmenu.ui.compose

import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationInputData

class PublicMenuAction(
    val navigation: Navigation? = null,
    val navigationInputData: NavigationInputData? = null,
    val trackEventName: String? = null,
    val trackExtraParameters: Map<String, String>? = null,
    val tagIDPrefix: String? = null
)
