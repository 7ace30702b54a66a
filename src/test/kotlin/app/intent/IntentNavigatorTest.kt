/*
 * Calls IntentNavigator with the application context under Robolectric and inspects the activity
 * intent it starts, if any.
 */
package app.intent

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntentNavigatorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val navigator = IntentNavigator(app)

    @Test
    fun dialPhoneOpensDialerWithNumberAndPlacesNoCall() {
        navigator.dialPhone("+48 600 100 200")

        // Robolectric records started activities instead of opening them, so the test reads the
        // intent back.
        val started = shadowOf(app).nextStartedActivity
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals(Uri.parse("tel:+48 600 100 200"), started.data)
        // Starting an activity from an application context needs FLAG_ACTIVITY_NEW_TASK. Only that
        // bit is checked, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun openUrlWithoutUrlStartsNothing() {
        navigator.openUrl(null)
        // A blank string is treated like null: neither call starts anything.
        navigator.openUrl(" ")

        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun playStoreFallsBackToWebPageWhenNoStoreAppIsInstalled() {
        // Robolectric's default environment resolves no store app for the market intent, so the
        // web page is opened instead.
        navigator.openPlayStore("com.example.wallet")

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wallet", started.dataString)
    }
}
