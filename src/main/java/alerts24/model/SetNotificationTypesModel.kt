/*
 * Notification type settings to send; pushStatus defaults to true when omitted.
 */
package alerts24.model

data class SetNotificationTypesModel(
    val pushStatus: Boolean = true,
    val lang: String,
    val notificationTypes: List<NotificationTypes>,
    val platform: Platform
)
