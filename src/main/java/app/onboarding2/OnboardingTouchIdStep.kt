/*
 * Bundles default string identifiers for the Touch ID onboarding step. Four of them (illustration,
 * titleActivated, buttonActivated, changeConfiguration) override OnboardingStep properties, so
 * code typed as that interface can read those four, while the others need this concrete type.
 */
package app.onboarding2

/**
 * Data class equality compares every field, so two instances differ whenever any single identifier
 * has been overridden.
 */
data class OnboardingTouchIdStep(
    val stepperBar: String = "stepperBar_touchId",
    override val illustration: String = "onboarding_logo_touch_id",
    val title: String = "onboarding_title_saferTouchId",
    val subtitle: String = "onboarding_text_saferTouchId",
    override val titleActivated: String = "onboarding_title_saferTouchId_activated",
    override val buttonActivated: String = "pelmeTor_continueButton",
    override val changeConfiguration: String = "actionLink_changeConfiguration",
    val alertMaybeLater: String = "onboarding_alert_touch_id_maybeLater",
    val button: String = "onboarding_button_activateTouchId",
    val linkKnowMore: String = "onboarding_link_knowMoreTouchId",
    val saferTouchIDLogin: String = "onboarding_text_saferTouchIdLogin",
    val saferTouchIDPayments: String = "onboarding_text_saferTouchIdPayments",
    val saferTouchIDSignContracts: String = "onboarding_text_saferTouchIdSignContracs",
    val actionLinkMaybeLater: String = "onboarding_actionLink_maybeLater",
) : OnboardingStep
