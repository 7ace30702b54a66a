package eu.pelravex.vas.ticket

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A ticket's validity written out: each part with its count, one in the singular. */
@RunWith(RobolectricTestRunner::class)
class DurationTextTest {

    @Test
    fun eachPartShowsItsCountInTheRightNumber() {
        val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        assertEquals("1 minute, 6 seconds", DurationFormatter.formatDuration(resources, 66))
        assertEquals("2 days, 1 hour, 1 second", DurationFormatter.formatDuration(resources, 2 * 86400 + 3601))
    }
}
