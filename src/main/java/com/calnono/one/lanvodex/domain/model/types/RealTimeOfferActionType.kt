/*
 * Lists RTO action kinds with their string codes. USER_PREFERENCES_ACTION and INTERSTITIAL_ACTION
 * carry codes that differ from their constant names.
 */
package com.calnono.one.lanvodex.domain.model.types

enum class RealTimeOfferActionType(val actionType: String) {
    FEATURE_ACTION("FEATURE_ACTION"),
    WEBVIEW_ACTION("WEBVIEW_ACTION"),
    BROWSER_ACTION("BROWSER_ACTION"),
    BACKGROUND_ACTION("BACKGROUND_ACTION"),
    USER_PREFERENCES_ACTION("USER_PREF_ACTION"),
    EMPTY_ACTION("EMPTY_ACTION"),
    INTERSTITIAL_ACTION("SHOW_INTERSTITIAL_ACTION")
}
