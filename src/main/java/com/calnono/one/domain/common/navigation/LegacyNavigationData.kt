/*
 * Groups legacy payloads: a button-mode flag as navigation data and a URL as output data.
 */
package com.calnono.one.domain.common.navigation

import app.common.kotlin.ApiMarker

@ApiMarker
interface LegacyNavigationData {
    data class EasyPayData(val buttonsMode: Boolean) : NavigationData
    data class ExternalWebviewOutput(val url: String) : NavigationOutputData
}
