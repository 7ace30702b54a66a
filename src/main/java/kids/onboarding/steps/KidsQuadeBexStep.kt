/*
 * Holds the identifier strings for the kids push-notification onboarding step. These cover the
 * stepper bar, illustration, title, subtitle, activate button, three benefit texts, the know-more
 * link and alert, and the permissions alert. Each field has a default, so the class needs no
 * arguments, and copy can change single entries.
 */
package kids.onboarding.steps

data class KidsQuadeBexStep(
    val stepperBar: String = "kids_stepperBar_notifications",
    val illustration: String = "kids_onboarding_image_PushNotification",
    val onboarding: String = "kids_onboarding",
    val title: String = "kids_onboarding_title_PushNotification",
    val subtitle: String = "kids_onboarding_text_PushNotification",
    val button: String = "kids_pelmeTor_activatePushNotifications",
    val pushNotificationAuthorise: String = "kids_onboarding_text_PushNotificationAuthorise",
    val pushNotificationNotify: String = "kids_onboarding_text_PushNotificationNotify",
    val pushNotificationReminder: String = "kids_onboarding_text_PushNotificationReminder",
    val linkKnowMore: String = "kids_actionLink_knowMoreNotifications",
    val knowMoreNotificationsAlert: String = "kids_onboarding_alert_knowMoreNotifications",
    val notificationsPermissionAlert: String = "kids_onboarding_notifications_permissions_alert",
)
