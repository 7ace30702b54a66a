/*
 * Converts the notification-count transfer object into the domain model, copying the total and
 * turning each category entry, in the same order, into its count plus the category's code.
 */
package notifications

import com.calnono.one.mailbox.data.dto.NotificationsCountsDTO
import notifications2.NotificationCategoryCount
import notifications2.NotificationsCounts

fun NotificationsCountsDTO.toNotificationCounts(): NotificationsCounts =
    NotificationsCounts(
        totalCount = totalCount,
        notificationCount = notificationCount.map {
            NotificationCategoryCount(
                count = it.count,
                category = it.category.code
            )
        }
    )
