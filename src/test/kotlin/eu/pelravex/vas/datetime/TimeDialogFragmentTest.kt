/*
 * Calls TimeDialogFragment.onTimeSet directly with times around a 9:30:20 minimum and an 18:00
 * maximum. After each call it reads the latest toast text and checks whether dismiss actually
 * closes the dialog. A VasContext built from faked AppSettings and in-memory storage is created
 * before the fragment is shown, and the shared instance is set back to null after each test.
 */
package eu.pelravex.vas.datetime

import app.android.resource.MessageIds
import androidx.fragment.app.FragmentActivity
import com.calnono.flame.testing.fake
import config.AppSettings
import eu.pelravex.vas.impl.VasContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import storage.MemoryStorage
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The time picker dialog's range rule: a picked time before the minimum (rounded up to its minute) or after the maximum
 * shows the matching message and keeps the dialog open; a time inside the range lets it close.
 */
@RunWith(RobolectricTestRunner::class)
class TimeDialogFragmentTest {

    /**
     * Answers each AppSettings getter by its method name, and any getter not listed returns null.
     * The nested config fakes answer their own calls the same way.
     */
    private fun settings(): AppSettings = fake { name, _ ->
        when (name) {
            "getSdkVersion" -> "1"
            "getApiConfig" -> fake<AppSettings.ApiConfig> { n, _ -> if (n == "getApiVersion") "1" else false }
            "getAppInfo" -> fake<AppSettings.AppInfo> { n, _ -> if (n == "getHost") "127.0.0.1:1/" else "test" }
            "getUiConfig" -> fake<AppSettings.UiConfig> { _, _ -> null }
            "getLocale" -> Locale.ENGLISH
            else -> null
        }
    }

    @After
    fun dropContext() = VasContext.setInstance(null)

    @Test
    fun `a time outside the range keeps the dialog open with its message, one inside lets it close`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VasContext(activity.application, settings(), MemoryStorage())
        val fragment = TimeDialogFragment.newInstance(
            GregorianCalendar(2030, Calendar.MARCH, 14, 12, 0),
            GregorianCalendar(2030, Calendar.MARCH, 14, 9, 30, 20),
            GregorianCalendar(2030, Calendar.MARCH, 14, 18, 0),
        )
        fragment.show(activity.supportFragmentManager, "time")
        activity.supportFragmentManager.executePendingTransactions()

        // The minimum 9:30:20 rounds up to 9:31, so 9:30 is before it and the before-minimum
        // message appears.
        fragment.onTimeSet(null, 9, 30)
        assertEquals(activity.getString(MessageIds.timeBeforeMin, ""), ShadowToast.getTextOfLatestToast())
        fragment.dismiss()
        // The out-of-range pick made dismiss do nothing, so the dialog is still showing.
        assertTrue(fragment.dialog!!.isShowing)

        // 18:01 is one minute past the 18:00 maximum.
        fragment.onTimeSet(null, 18, 1)
        assertEquals(activity.getString(MessageIds.timeAfterMax, ""), ShadowToast.getTextOfLatestToast())

        // Cleared so that a null latest toast below proves no message was shown.
        ShadowToast.reset()
        // 9:31 equals the rounded-up minimum and is accepted without a message.
        fragment.onTimeSet(null, 9, 31)
        assertNull(ShadowToast.getTextOfLatestToast())
        fragment.dismiss()
        // Runs the dismiss transaction before checking that the fragment was removed.
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(fragment.isAdded)
    }
}
