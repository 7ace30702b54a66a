/*
 * Registers SecureScreenshotLifecycleHandler with the application and checks that an activity
 * created afterwards has FLAG_SECURE set in its window attributes.
 */
package pl.britero.britero24.system

import android.app.Activity
import android.app.Application
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** As the application registers it, every activity it creates is kept out of screenshots. */
@RunWith(RobolectricTestRunner::class)
class SecureScreenshotLifecycleHandlerTest {

    @Test
    fun createdActivitiesAreSecure() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registered before the activity is built, so its creation callback reaches the handler.
        app.registerActivityLifecycleCallbacks(SecureScreenshotLifecycleHandler())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Masking with FLAG_SECURE keeps only that bit, so the result equals the flag when it is
        // set and 0 otherwise; the flag asks the system to keep the window out of screenshots.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }
}
