/*
 * Runs DialAction on a Robolectric activity. The activity's shadow then shows which intent the
 * action started, and the listener records how the action ended.
 */
package eu.pelravex.vas.contact

import android.app.Activity
import android.content.Intent
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A merchant's phone number opens the dialer pre-filled with a tel: address, and the action reports done. */
@RunWith(RobolectricTestRunner::class)
class DialActionTest {

    @Test
    fun thePhoneNumberOpensTheDialerAndTheActionSucceeds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val done = mutableListOf<Any?>()
        val listener = object : ResultErrorListener<Void, Void> {
            override fun onResult(result: Void?) { done += "ok" }
            override fun onError(error: Void?) { done += "error" }
        }

        // The action is created with request code 0 and given a number that contains a plus sign
        // and a space.
        DialAction.Factory(activity).createAction(listener, 0).execute(PhoneNumberParams("+48 123"))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        // The data string keeps the number exactly as given, space included, after the tel:
        // prefix.
        assertEquals("tel:+48 123", started.dataString)
        // onResult ran exactly once and onError never ran.
        assertEquals(listOf("ok"), done)
    }
}
