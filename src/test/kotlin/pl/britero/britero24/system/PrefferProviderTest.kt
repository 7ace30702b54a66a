/*
 * Builds Preferences through PrefferProvider(app).get() and checks where values end up. With
 * READ_PHONE_STATE granted and a device id set, a written value lands in the private PREFFER_TAG
 * shared preferences and a new provider reads it back. Without them, a write is not kept and the
 * file stays empty. The permission and the device id are the only difference between the two
 * tests.
 */
package pl.britero.britero24.system

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppRatePreferences
import unnamed.AppStartPreferences

/** The legacy app's preferences as PrefferProvider builds them for the injector. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Britero24Application::class)
class PrefferProviderTest {

    /**
     * Runs with Britero24Application as the Robolectric application, so the provider is built from
     * that class.
     */
    private val app = ApplicationProvider.getApplicationContext<Britero24Application>()

    @Test
    fun readablePhoneIdKeepsValuesInPrivatePreferences() {
        // Only this test grants the permission and sets a device id.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setDeviceId("356938035643809")

        val starts = PrefferProvider(app).get().get(AppStartPreferences::class.java)
        // getNumberOfStarts takes the value to return when nothing is stored, so 0 here means no
        // earlier value.
        assertEquals(0, starts.getNumberOfStarts(0))
        // Writes 1; the assertion after the re-read shows it is stored as the string "1" under
        // NUMBER_OF_STARTS_KEY.
        starts.setNumberOfStarts(starts.getNumberOfStarts(0) + 1)

        // A second provider reads what the first one wrote.
        assertEquals(1, PrefferProvider(app).get().get(AppStartPreferences::class.java).getNumberOfStarts(0))
        assertEquals("1", app.getSharedPreferences(PrefferProvider.PREFFER_TAG, Context.MODE_PRIVATE)
            .getString(AppStartPreferences.NUMBER_OF_STARTS_KEY, null))
    }

    @Test
    fun withoutPhoneIdNothingIsKept() {
        // No permission and no device id in this test.
        val rate = PrefferProvider(app).get().get(AppRatePreferences::class.java)
        rate.setAppRateChecked(true)

        // The getter returns its default false right after true was set, so the write was not
        // kept.
        assertFalse(rate.getAppRateChecked(false))
        // The shared preferences file must hold no entries at all.
        assertFalse(app.getSharedPreferences(PrefferProvider.PREFFER_TAG, Context.MODE_PRIVATE).all.isNotEmpty())
    }
}
