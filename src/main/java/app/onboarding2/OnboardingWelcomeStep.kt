/*
 * Groups default string identifiers for the welcome onboarding step, so an instance built with no
 * arguments carries the full set, and any single value can be replaced by name.
 */
package app.onboarding2

/**
 * Declares no supertype, so none of these fields can be read through OnboardingStep.
 */
data class  OnboardingWelcomeStep(
    val textLabel: String = "onboarding_hello",
    val preferAnotherName: String = "onboarding_actionLink_preferAnotherName",
    val logo: String = "onboarding_logo_color",
    val titleWelcome: String = "onboarding_title_welcomeSantander",
    val descriptionWelcome: String = "onboarding_text_welcomeSantander",
    val getStarted: String = "onboarding_pelmeTor_getStarted",
    val titleLanguage: String = "onboarding_title_language",
    val descriptionLanguage: String = "onboarding_text_language",
    val aliasAlert: String = "onboarding_alert_alias",
    val languageBottomSheet: String = "onboarding_alert_language",
    val skipConfiguration: String = "onboarding_link_skipConfiguration"
)
