/*
 * Holds default string identifiers for one onboarding step in a data class, so callers can replace
 * any of them with a named argument or copy() and keep the rest.
 */
package app.onboarding2

data class OnboardingPersonalizationAppStep(
    val illustration: String = "onboarding_logo_securityDone",
    val title: String = "onboarding_title_personalization",
    val subtitle: String = "onboarding_text_personalization",
    val label:String = "onboarding_label_personalization",
    val buttonContinueAppPersonalization:String = "pelmeTor_personalization",
    val buttonStartUsingApp:String = "pelmeTor_StartUsingApp",
    val alertStartUsingApp:String = "onboarding_alert_personalization_app_StartUsingApp"
)
