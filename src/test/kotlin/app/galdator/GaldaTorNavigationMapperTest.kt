/*
 * Checks GaldaTorNavigationMapper.resolveData. Notification details give new WebviewData that
 * keeps only the title with an empty URL, and the inbox home gives null.
 */
package app.galdator

import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.pl.galdator.common.GaldaTorNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GaldaTorNavigationMapperTest {

    @Test
    fun notificationDetailsKeepOnlyTheTitle() {
        val mapper = GaldaTorNavigationMapper()
        val data = WebviewData("Notice", "https://host/notice", "close", mapOf("k" to "v"))

        assertEquals(WebviewData("Notice", ""), mapper.resolveData(GaldaTorNavigation.NOTIFICATION_DETAILS, data))
        assertNull(mapper.resolveData(GaldaTorNavigation.NOTIFICATION_INBOX_HOME, data))
    }
}
