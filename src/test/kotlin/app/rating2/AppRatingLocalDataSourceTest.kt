/*
 * Checks the two values the local data source keeps in an in-memory cache. One is a
 * successful-login counter that starts at zero and rises by one per increment. The other is the
 * latest request date, which is null until saved and comes back with its time of day cleared.
 */
package app.rating2

import app.cache2.MapCacheStore
import app.di.providers3.TimeManagerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar

class AppRatingLocalDataSourceTest {

    private val source = AppRatingLocalDataSource(TimeManagerProvider.get(), MapCacheStore())

    @Test
    fun `successful logins are counted from zero`() {
        assertEquals(0, source.getSuccessfulLoginCount())
        source.incrementSuccessfulLoginCount()
        source.incrementSuccessfulLoginCount()
        assertEquals(2, source.getSuccessfulLoginCount())
    }

    @Test
    fun `the request date keeps its day and drops the time`() {
        assertNull(source.getLatestRequestDate())
        // A date with a time of 17:30, so a stored hour of zero shows the time was cleared.
        val date = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 17, 30) }.time

        source.saveLatestRequestDate(date)

        val stored = Calendar.getInstance().apply { time = source.getLatestRequestDate()!! }
        // Minutes are not compared; the hour being zero is the evidence that the time was dropped.
        assertEquals(listOf(2024, Calendar.MARCH, 5, 0), listOf(stored.get(Calendar.YEAR), stored.get(Calendar.MONTH),
            stored.get(Calendar.DAY_OF_MONTH), stored.get(Calendar.HOUR_OF_DAY)))
    }
}
