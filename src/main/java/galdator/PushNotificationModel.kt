/*
 * Holds one push notification's list data: id, status, category, a Calendar date and title,
 * compared by value as a data class.
 */
package galdator

import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import com.calnono.one.pl.galdator.domain.model.PushNotificationStatusModel
import java.util.Calendar

data class PushNotificationModel(
    val id: String,
    val status: PushNotificationStatusModel,
    val category: PushNotificationCategoryModel,
    val date: Calendar,
    val title: String
)
