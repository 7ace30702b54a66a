/*
 * Immutable value holding a device's notification types together with its push state, platform,
 * language, challenge and channel flags.
 */
package alerts24.model

data class NotificationTypesModel(
    val device: Device,
    val timestamp: Long,
    val pushId: String,
    val pushStatus: Boolean,
    val notificationTypes: List<NotificationTypes>,
    val platform: Platform,
    val lang: String,
    val challenge: String,
    val smsOrEmailChannel: Boolean,
    val isAnyPackageEnabled: Boolean
)
