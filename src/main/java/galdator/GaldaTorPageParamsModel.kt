/*
 * Holds the parameters of one page request: an optional pushId, the page size, and the status and
 * category lists to match.
 */
package galdator

import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import com.calnono.one.pl.galdator.domain.model.PushNotificationStatusModel

data class GaldaTorPageParamsModel(
    val pushId: Long?,
    val pageSize: Int,
    val statuses: List<PushNotificationStatusModel>,
    val categories: List<PushNotificationCategoryModel>
)
