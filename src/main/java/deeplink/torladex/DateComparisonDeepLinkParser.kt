/*
 * Turns a deep-link Uri into DateComparisonInput only when the resolved navigation is the
 * date-comparison entry. Every other navigation, including null, yields null. Query parameter
 * names come from the injected DeepLinkIntentKeys, which getKeys also exposes.
 */
package deeplink.torladex

import android.net.Uri
import com.calnono.one.domain.common.navigation.DateComparisonInput
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation.deeplink2.DeepLinkNavigationContract
import injection.config.AppScope
import app.common.view.normalizeQueryParam

@ContributesMultibinding(AppScope::class)
class DateComparisonDeepLinkParser(
    private val keys: DeepLinkIntentKeys
) : DeepLinkNavigationContract {

    override fun getKeys(): DeepLinkIntentKeys = keys

    override fun resolveNavigationData(
        intentData: Uri,
        navigation: InternalNavigation?
    ): DateComparisonInput? {

        return if (navigation == TorlaDexNavigation.FINANCIAL_HEALTH_DATE_COMPARISON) {
            // Each of the four dates is read on its own, and a parameter that normalizes to an
            // empty string is stored as null. For example, a link carrying only the first start
            // date gives one non-null field and three nulls.
            DateComparisonInput(
                startDate1 = intentData.normalizeQueryParam(keys.DEEPLINK_START_DATE_1).ifEmpty { null },
                endDate1 = intentData.normalizeQueryParam(keys.DEEPLINK_END_DATE_1).ifEmpty { null },
                startDate2 = intentData.normalizeQueryParam(keys.DEEPLINK_START_DATE_2).ifEmpty { null },
                endDate2 = intentData.normalizeQueryParam(keys.DEEPLINK_END_DATE_2).ifEmpty { null }
            )
        } else {
            null
        }
    }
}
