/*
 * Contract for loading a single push notification, either by string id, which yields the detail
 * model, or by numeric id, which yields Unit on success, with NotificationFilterOption as the
 * error side of both.
 */
package app.notifications.push2

import app.core.result.Result2
import galdator.NotificationDetailResponseModel
import galdator.NotificationFilterOption

interface PushNotificationsReader {

    fun fetchPushById(pushId: String): Result2<NotificationDetailResponseModel, NotificationFilterOption>

    fun fetchPushByNumericId(pushId: Long): Result2<Unit, NotificationFilterOption>
}
