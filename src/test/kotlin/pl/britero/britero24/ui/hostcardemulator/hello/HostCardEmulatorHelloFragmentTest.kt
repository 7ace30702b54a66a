/*
 * A Robolectric test opens a window by launcher id 3426348. It checks that the returned fragment
 * reports that page id and holds a HelloPresenter as its model.
 */
package pl.britero.britero24.ui.hostcardemulator.hello

import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.HelloPresenter

/** Window 3426348 opens the card emulator's greeting form. */
@RunWith(RobolectricTestRunner::class)
class HostCardEmulatorHelloFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun window3426348OpensTheGreeting() {
        // The cast fails the test if the launcher resolves to a different fragment class.
        val window = windows.open(eWindowManager.createLauncher(3426348)) as HostCardEmulatorHelloFragment
        assertEquals(3426348, window.pageId)
        assertTrue(window.model is HelloPresenter)
    }
}
