package taxi

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.vas.location3.PostalLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An unverified address is written into the field and the place of its missing building number is
 * reported; a verified one (the dispatch filter takes it) goes to the fallback, the field untouched.
 */
@RunWith(RobolectricTestRunner::class)
class TaxiAddressWatcherTest {
    @Test
    fun writesTheUnverifiedAddressAndHandsTheVerifiedOneToTheFallback() {
        val field = EditText(ApplicationProvider.getApplicationContext())
        val positions = mutableListOf<Int>()
        val fallback = mutableListOf<PostalLocation>()
        val watcher = TaxiAddressWatcher({ field }, { positions += it }, { fallback += it })

        watcher.execute(PostalLocation("Main", "", "Springfield", null, false))
        assertEquals("Main , Springfield", field.text.toString())
        assertEquals(listOf(5), positions)

        val verified = PostalLocation("High", "7", "Shelbyville", null, true)
        watcher.execute(verified)
        assertEquals("Main , Springfield", field.text.toString())
        assertSame(verified, fallback.single())
    }
}
