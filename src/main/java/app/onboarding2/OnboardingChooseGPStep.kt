/*
 * Groups default string keys for the step where the user chooses and personalizes products,
 * including a bottom sheet with three toggles, each paired with an image key.
 */
package app.onboarding2

/**
 * customGPSwitch, enabledGPSwitch and disabledGPSwitch are fragments rather than whole keys, and
 * this class never joins them. As a data class, equals and copy work over every key listed, so two
 * instances match only when all of them agree.
 */
data class OnboardingChooseGPStep(
    val stepperBar: String = "stepperBar_chooseGP",
    val saveSelection: String = "pelmeTor_saveSelection",
    val customGPTitle: String = "onboarding_title_bottomSheetPersonalizeYourProducts",
    val customGPDesc: String = "onboarding_text_bottomSheetPersonalizeYourProducts",
    val customGPImage: String = "onboarding_logo_SPinformationPg",
    val customGPShowBalance: String = "onboarding_toggle_santanderBalance",
    val customGPShowYourCredit: String = "onboarding_toggle_yourCredit",
    val customGPShowGraph: String = "onboarding_toggle_expensesGraph",
    val customGPImageShowBalance: String = "onboarding_image_santanderBalance",
    val customGPImageShowYourCredit: String = "onboarding_image_yourCredit",
    val customGPImageShowGraph: String = "onboarding_image_expensesGraph",
    val customGPSwitch: String = "switch_",
    val customGPBottomSheet: String = "onboarding_alert_customgp",
    val enabledGPSwitch: String = "_enabled",
    val disabledGPSwitch: String = "_disabled"
)
