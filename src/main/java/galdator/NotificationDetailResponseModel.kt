/*
 * Holds a single notification's id, status and full content text.
 */
package galdator

import com.calnono.one.pl.galdator.domain.model.PushNotificationStatusModel

data class NotificationDetailResponseModel(
    val id: String,
    val status: PushNotificationStatusModel,
    val content: String
)
