/*
 * Fixed test-tag strings, one per element of the onboarding screen, so the view and its tests
 * share exactly the same values.
 */
package com.calnono.one.pl.login.ui.features.onboarding

sealed class OnboardingTag(val tag: String) {
    data object LogoTag : OnboardingTag("onboardingLogo")
    data object GreetingTag : OnboardingTag("onboardingGreeting")
    data object AccountExistTag : OnboardingTag("onboardingAccountExist")
    data object ActivateButtonTag : OnboardingTag("onboardingActivateButton")
    data object CreateAccountTag : OnboardingTag("onboardingCreateAccount")
    data object OpenAccountButtonTag : OnboardingTag("onboardingOpenAccountButton")

    companion object
}
