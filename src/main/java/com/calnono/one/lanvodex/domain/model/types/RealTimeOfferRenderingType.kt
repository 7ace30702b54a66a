/*
 * Lists RTO rendering kinds with string codes. Each code matches its constant name except
 * SHORTCUT_CAROUSEL, whose code is spelled "SHORTCUT_CARROUSEL".
 */
package com.calnono.one.lanvodex.domain.model.types

enum class RealTimeOfferRenderingType(val valueRenderingType: String) {
    IMAGE_BANNER("IMAGE_BANNER"),
    ICON_BANNER("ICON_BANNER"),
    CARROUSEL("CARROUSEL"),
    SWAP_CARROUSEL("SWAP_CARROUSEL"),
    SHORTCUT_CAROUSEL("SHORTCUT_CARROUSEL"),
    EXTENDED_ICON_BANNER("EXTENDED_ICON_BANNER"),
    INTERSTITIAL("INTERSTITIAL"),
    INTERSTITIAL_CARROUSEL("INTERSTITIAL_CARROUSEL"),
    BANNER("BANNER");
}
