/*
 * Holds default string keys for the last onboarding screen's icon, texts, illustration and start
 * button.
 */
package app.onboarding2

/**
 * Every parameter has a default, so OnboardingFinalStep() needs no arguments.
 */
data class OnboardingFinalStep(
    val iconCheck: String = "onboarding_icn_completed",
    val titleMessage: String = "onboarding_title_finishedReady",
    val subtitleMessage: String = "onboarding_text_finished",
    val illustration: String = "onboarding_img_success",
    val startUsingApp: String = "pelmeTor_StartUsingApp",
    val startUsingAppText: String = "onboarding_button_StarUsingApp",
)
