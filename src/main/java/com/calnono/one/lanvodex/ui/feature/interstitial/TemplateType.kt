/*
 * Maps each interstitial template kind to a string code. Declaration order does not follow code
 * order.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial

enum class TemplateType(val value: String) {
    INTERSTITIAL("1"),
    INTERSTITIAL_ELEVEN("11"),
    BOTTOM_SHEET_INTERSTITIAL("2"),
    BOTTOM_SHEET_INTERSTITIAL_TWELVE("12"),
    INTERSTITIAL_IMAGE("10");
}
