/*
 * Holds one zoom kind: no click, or a click that expands or collapses.
 */
package com.calnono.one.cards.ui.feature.home.carousel

data class UpdatePlasticCardAnimation(
    val zoomAnimationType: ZoomAnimationType
) {
    enum class ZoomAnimationType {
        NO_CLICK,
        CLICK_EXPAND,
        CLICK_COLLAPSE
    }
}
