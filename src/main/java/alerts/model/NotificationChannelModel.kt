/*
 * Whether a notification channel is on, and its optional contact point.
 */
package alerts.model

data class NotificationChannelModel(
    val isEnabled: Boolean,
    val channel: ChannelModel,
    val contactPoint: ContactPointModel?,
)
