/*
 * Checks which navigation targets the date comparison parser answers, and how empty or absent
 * query values come back.
 */
package deeplink.torladex

import android.net.Uri
import com.calnono.one.domain.common.navigation.DateComparisonInput
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateComparisonDeepLinkParserTest {

    private val parser = DateComparisonDeepLinkParser(object : DeepLinkIntentKeys {})
    /**
     * startDate2 is present but empty, and endDate2 is absent; both are expected as null.
     */
    private val link = Uri.parse("app://deeplink?n=fhdc&startDate1=20240101&endDate1=20240131&startDate2=")

    @Test
    fun dateComparisonLinkGivesTheDatesItCarries() {
        assertEquals(
            DateComparisonInput(startDate1 = "20240101", endDate1 = "20240131", startDate2 = null, endDate2 = null),
            parser.resolveNavigationData(link, TorlaDexNavigation.FINANCIAL_HEALTH_DATE_COMPARISON)
        )
        // The same link for any other target, here the first enum value that differs, gives null.
        assertNull(parser.resolveNavigationData(link, TorlaDexNavigation.values().first { it != TorlaDexNavigation.FINANCIAL_HEALTH_DATE_COMPARISON }))
    }
}
