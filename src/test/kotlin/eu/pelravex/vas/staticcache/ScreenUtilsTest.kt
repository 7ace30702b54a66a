/*
 * The screen is pinned to the xhdpi density bucket through a Robolectric qualifier, and the test
 * checks the two icon sizes ScreenUtils derives from resources for that bucket.
 */
package eu.pelravex.vas.staticcache

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ScreenUtilsTest {

    /**
     * The getter fetches resources on each access, so they reflect the configuration set up for
     * the running test.
     */
    private val resources get() = ApplicationProvider.getApplicationContext<Context>().resources

    @Test
    @Config(qualifiers = "xhdpi")
    fun `icon sizes follow the screen's density bucket`() {
        // At xhdpi's 2.0 scale, 128 and 96 pixels equal 64 and 48 dp.
        assertEquals(128, ScreenUtils.getLargeIconSize(resources))
        assertEquals(96, ScreenUtils.getSmallIconSize(resources))
    }
}
