/*
 * Contract for the push notification store that covers category lookup, paged listing, single-item
 * fetches and marking items as read. Every call returns a Result2 whose error side is
 * NotificationFilterOption. The two single-item fetches have the same signatures as in
 * PushNotificationsReader, and markAllAsRead, markAsRead and the numeric fetch carry only Unit on
 * success.
 */
package app.notifications.push2

import app.core.result.Result2
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import galdator.NotificationDetailResponseModel
import galdator.NotificationFilterOption
import galdator.GaldaTorPageParamsModel
import galdator.GaldaTorResponseModel

interface PushNotificationsRepository {

    fun fetchCategories(): Result2<List<PushNotificationCategoryModel>, NotificationFilterOption>

    fun fetchPage(
        pageParams: GaldaTorPageParamsModel
    ): Result2<GaldaTorResponseModel, NotificationFilterOption>

    fun fetchPushById(pushId: String): Result2<NotificationDetailResponseModel, NotificationFilterOption>

    fun fetchPushByNumericId(pushId: Long): Result2<Unit, NotificationFilterOption>

    fun markAllAsRead(): Result2<Unit, NotificationFilterOption>

    fun markAsRead(pushId: Long): Result2<Unit, NotificationFilterOption>
}
