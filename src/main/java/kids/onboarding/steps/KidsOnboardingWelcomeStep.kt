/*
 * Holds the identifier strings for the kids welcome onboarding step. These cover the greeting, the
 * alias link and alert, the logo, the welcome title and text, get-started, the language section
 * with its bottom sheet, and the skip-configuration link. All fields have defaults, and equal
 * values give equal instances.
 */
package kids.onboarding.steps

data class KidsOnboardingWelcomeStep(
    val textLabel: String = "kids_onboarding_hello",
    val preferAnotherName: String = "kids_onboarding_actionLink_preferAnotherName",
    val logo: String = "kids_onboarding_logo_color",
    val titleWelcome: String = "kids_onboarding_title_welcomeSantander",
    val descriptionWelcome: String = "kids_onboarding_text_welcomeSantander",
    val getStarted: String = "kids_onboarding_pelmeTor_getStarted",
    val titleLanguage: String = "kids_onboarding_title_language",
    val actionlinkLanguage: String = "kids_onboarding_actionLink_language",
    val descriptionLanguage: String = "kids_onboarding_text_language",
    val aliasAlert: String = "kids_onboarding_alert_alias",
    val languageBottomSheet: String = "kids_onboarding_alert_language",
    val actionlinkSkipConfiguration: String = "kids_onboarding_actionLink_skip_configuration"
)
