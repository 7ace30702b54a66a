/*
 * Tests how NotificationsCategoriesResolver turns a list of enabled push categories and a company
 * flag into one EnabledNotificationsCategories state.
 */
package notifications.inbox.mapper

import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel.ALERT
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel.MAIL
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel.NOTICE
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel.OTHER
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel.SALES
import com.calnono.one.pl.galdator.ui.feature.main.adapter.model.EnabledNotificationsCategories
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationsCategoriesResolverTest {

    private val resolver = NotificationsCategoriesResolver()

    @Test
    fun enabledPushCategoriesGiveTheInboxSwitchState() {
        // An empty list gives ALL_DISABLED.
        assertEquals(EnabledNotificationsCategories.ALL_DISABLED, resolver.resolve(emptyList(), false))
        // All five categories give ALL_ENABLED.
        assertEquals(EnabledNotificationsCategories.ALL_ENABLED, resolver.resolve(listOf(ALERT, NOTICE, SALES, MAIL, OTHER), false))
        // MAIL appears in both this case and the info-only case, so it does not decide the state
        // by itself. ALERT without NOTICE, SALES and OTHER gives ALERTS_ONLY_ENABLED.
        assertEquals(EnabledNotificationsCategories.ALERTS_ONLY_ENABLED, resolver.resolve(listOf(ALERT, MAIL), false))
        // The four non-alert categories without ALERT give INFO_ONLY_ENABLED when the flag is
        // false.
        assertEquals(EnabledNotificationsCategories.INFO_ONLY_ENABLED, resolver.resolve(listOf(NOTICE, SALES, MAIL, OTHER), false))
    }

    @Test
    fun companyWithoutAlertsButAllFourOthersHasAllEnabled() {
        // With the flag set to true, the same four categories give ALL_ENABLED, so a company does
        // not need ALERT enabled.
        assertEquals(EnabledNotificationsCategories.ALL_ENABLED, resolver.resolve(listOf(NOTICE, SALES, MAIL, OTHER), true))
    }
}
