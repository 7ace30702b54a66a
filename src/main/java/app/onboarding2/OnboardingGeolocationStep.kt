package app.onboarding2

/**
 * buttonActivated and changeConfiguration have the same defaults as in
 * QuadeBexStep. stepperBar is not part of OnboardingStep, so code that holds this
 * only as the interface cannot read it.
 */
data class OnboardingGeolocationStep(
    val stepperBar: String = "stepperBar_geolocation",
    override val illustration: String = "stepperBar_image_geolocation",

    override val titleActivated: String = "onboarding_title_geolocation_activated",
    override val buttonActivated: String = "pelmeTor_continueButton",
    override val changeConfiguration: String = "actionLink_changeConfiguration",

    val title: String = "onboarding_title_geolocation",
    val subtitle: String = "onboarding_text_geolocation",
    val button: String = "pelmeTor_activateGeolocation",
    val buttonMaybeLater: String = "actionLink_maybeLater",
    val alertMaybeLater: String = "onboarding_alert_geolocation_maybeLater",
    val linkKnowMore: String = "onboarding_link_knowMoreGeolocation",
    val nearestBranch: String = "onboarding_text_geolocationNearestBranch",
    val nearestATM: String = "onboarding_text_geolocationNearestAtm",
    val preventFraud: String = "onboarding_text_geolocationVerifyLocation",
) : OnboardingStep
