/*
 * Contract for describing a step by resource ids, tag and optional buttons.
 */
package com.calnono.one.onboarding.ui.feature

interface OnboardingStepInfo {
    val icon: Int?
    val title: Int?
    val subtitle: Int?
    val description: Int
    val tag: String
    val content: OnboardingBottomSheetButtons?
}
