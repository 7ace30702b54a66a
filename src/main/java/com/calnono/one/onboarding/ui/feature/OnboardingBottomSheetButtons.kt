/*
 * Pairs the text id of a sheet's primary button with an optional, nullable secondary button text
 * id.
 */
package com.calnono.one.onboarding.ui.feature

data class OnboardingBottomSheetButtons(
    val primaryButtonText: Int,
    val secondaryButtonText: Int?
)
