/*
 * Lists the onboarding screens, from home through summary, plus not now.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.tracker

enum class MyBusinessOnboardingScreenType {
    HOME,
    PRODUCTS,
    SHORTCUTS,
    ALIAS,
    SUMMARY,
    NOT_NOW
}
