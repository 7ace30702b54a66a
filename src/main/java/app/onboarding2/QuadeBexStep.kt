/*
 * Supplies default string keys for the push notification step and implements OnboardingStep, so
 * its illustration, activated title, continue button and configuration link can be read through
 * the interface.
 */
package app.onboarding2

/**
 * Only the four overridden keys are visible through OnboardingStep; stepperBar, title, button and
 * the rest need the concrete type. Unlike the geolocation step, it has alertMaybeLater but no
 * buttonMaybeLater.
 */
data class QuadeBexStep(
    val stepperBar: String = "stepperBar_notifications",
    override val illustration: String = "onboarding_image_PushNotification",

    override val titleActivated: String = "onboarding_title_PushNotification_activated",
    override val buttonActivated: String = "pelmeTor_continueButton",
    override val changeConfiguration: String = "actionLink_changeConfiguration",

    val onboarding: String = "onboarding",
    val title: String = "onboarding_title_PushNotification",
    val subtitle: String = "onboarding_text_PushNotification",
    val button: String = "pelmeTor_activatePushNotifications",
    val alertMaybeLater: String = "onboarding_alert_notifications_maybeLater",
    val pushNotificationAuthorise: String = "onboarding_text_PushNotificationAuthorise",
    val pushNotificationNotify: String = "onboarding_text_PushNotificationNotify",
    val pushNotificationReminder: String = "onboarding_text_PushNotificationReminder",
    val linkKnowMore: String = "actionLink_knowMoreNotifications",
    val knowMoreNotificationsAlert: String = "onboarding_alert_knowMoreNotifications",
) : OnboardingStep
