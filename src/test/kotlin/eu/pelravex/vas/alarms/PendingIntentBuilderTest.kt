/*
 * Round-trips a PendingIntentBuilder through a Parcel and checks that every field survives. It
 * also checks that the copy still builds a pending intent of the service kind.
 */
package eu.pelravex.vas.alarms

import android.app.PendingIntent
import android.content.Intent
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PendingIntentBuilderTest {

    @Test
    fun `a parcelled builder keeps its target, intent, flags and code and makes a service pending intent`() {
        val intent = Intent("wake").putExtra("zone", 42L)
        val builder = PendingIntentBuilder(PendingIntentBuilder.Target2.SERVICE, intent, 7)
            .setFlags(PendingIntent.FLAG_IMMUTABLE)
        val parcel = Parcel.obtain()
        builder.writeToParcel(parcel, 0)
        // Rewinds the parcel so that CREATOR reads from the first byte written.
        parcel.setDataPosition(0)

        val copy = PendingIntentBuilder.CREATOR.createFromParcel(parcel)

        assertEquals(PendingIntentBuilder.Target2.SERVICE, copy.target)
        assertEquals(7, copy.requestCode)
        assertEquals(PendingIntent.FLAG_IMMUTABLE, copy.flags)
        assertEquals(42L, copy.intent.getLongExtra("zone", 0))
        // The shadow exposes the kind of pending intent made and its request code, which the real
        // PendingIntent does not offer.
        val pending = shadowOf(copy.createPendingIntent(ApplicationProvider.getApplicationContext()))
        assertTrue(pending.isServiceIntent)
        assertEquals(7, pending.requestCode)
    }
}
