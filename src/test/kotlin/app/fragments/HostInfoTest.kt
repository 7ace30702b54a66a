/*
 * Checks that HostInfo.forFragment builds onto the same fragment and merges into the arguments it
 * already had. An existing key is overwritten, other existing keys stay, and the values from
 * withArgument, putString and a BundleWriter are all added.
 */
package app.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import eu.pelravex.vas.extras.BundleWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostInfoTest {
    @Test
    fun buildSetsArgumentsAndKeepsEarlierOnes() {
        val fragment = Fragment().apply { arguments = Bundle().apply { putString("kept", "yes"); putInt("id", 1) } }
        val built = HostInfo.forFragment(fragment)
            .withArgument("id", 7)
            .putString("menu", "TICKETS")
            .with(BundleWriter { it.putBoolean("written", true) })
            .build()

        assertSame(fragment, built)
        val args = built.requireArguments()
        assertEquals("yes", args.getString("kept"))
        assertEquals(7, args.getInt("id"))
        assertEquals("TICKETS", args.getString("menu"))
        assertEquals(true, args.getBoolean("written"))
    }
}
