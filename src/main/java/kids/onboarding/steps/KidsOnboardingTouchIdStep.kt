/*
 * Groups the identifier strings for the kids touch-ID onboarding step: stepper bar, illustration,
 * title, subtitle, activate button, the know-more link and alert, three benefit texts and the
 * maybe-later link. Every field has a default, so a no-argument instance holds the full set, and
 * copy can replace a single entry.
 */
package kids.onboarding.steps

data class KidsOnboardingTouchIdStep(
    val stepperBar: String = "kids_stepperBar_touchId",
    val illustration: String = "kids_onboarding_logo_touch_id",
    val knowMoreTouchIdAlert: String = "kids_onboarding_alert_knowMoreTouchId",
    val title: String = "kids_onboarding_title_saferTouchId",
    val subtitle: String = "kids_onboarding_text_saferTouchId",
    val button: String = "kids_onboarding_button_activateTouchId",
    val linkKnowMore: String = "kids_onboarding_link_knowMoreTouchId",
    val saferTouchIDLogin: String = "kids_onboarding_text_saferTouchIdLogin",
    val saferTouchIDPayments: String = "kids_onboarding_text_saferTouchIdPayments",
    val saferTouchIDSignContracts: String = "kids_onboarding_text_saferTouchIdSignContracts",
    val actionLinkMaybeLater: String = "kids_onboarding_actionLink_maybeLater",
)
