/*
 * Maps the list of enabled push categories to one EnabledNotificationsCategories value, checking
 * the branches top to bottom so the first match wins.
 */
package notifications.inbox.mapper

import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import com.calnono.one.pl.galdator.ui.feature.main.adapter.model.EnabledNotificationsCategories

class NotificationsCategoriesResolver {

    fun resolve(
        pushNotificationCategoriesStatuses: List<PushNotificationCategoryModel>,
        isCompanyContext: Boolean
    ): EnabledNotificationsCategories =
        when {
            pushNotificationCategoriesStatuses.isEmpty() ->
                EnabledNotificationsCategories.ALL_DISABLED

            // Only counts are compared, so any list as long as the enum counts as all enabled.
            pushNotificationCategoriesStatuses.size == PushNotificationCategoryModel.entries.size ->
                EnabledNotificationsCategories.ALL_ENABLED

            pushNotificationCategoriesStatuses.contains(PushNotificationCategoryModel.ALERT) ->
                EnabledNotificationsCategories.ALERTS_ONLY_ENABLED

            // Reached only when ALERT is absent; e.g. a company list of four without ALERT gives
            // ALL_ENABLED, while one with ALERT already returned ALERTS_ONLY_ENABLED.
            pushNotificationCategoriesStatuses.size == 4 && isCompanyContext ->
                EnabledNotificationsCategories.ALL_ENABLED

            else -> EnabledNotificationsCategories.INFO_ONLY_ENABLED
        }
}
