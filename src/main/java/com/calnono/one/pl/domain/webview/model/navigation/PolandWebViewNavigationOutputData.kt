/*
 * Carries a web view navigation result as NavigationOutputData: a GarraTraType, an isNavigation
 * flag, and GarraTraParameters that may be null.
 */
package com.calnono.one.pl.domain.webview.model.navigation

import com.calnono.one.domain.common.navigation.NavigationOutputData
import com.calnono.one.pl.domain.webview.model.operative.type.GarraTraType
import com.calnono.one.pl.domain.webview.model.parameters.GarraTraParameters

data class PolandWebViewNavigationOutputData(
    val type: GarraTraType,
    val isNavigation: Boolean,
    val parameters: GarraTraParameters?
) : NavigationOutputData
