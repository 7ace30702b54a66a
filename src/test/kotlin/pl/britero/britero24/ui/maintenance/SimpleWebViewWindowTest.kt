/*
 * Checks that a window built by SimpleWebViewWindow.newInstance passes its page address to its
 * WebView: the address comes from the rule's local server, the window is shown through the rule,
 * and the WebView shadow's last loaded address must equal it.
 */
package pl.britero.britero24.ui.maintenance

import android.webkit.WebView
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R

/** The simple web-view window loads the page it is opened with. */
@RunWith(RobolectricTestRunner::class)
class SimpleWebViewWindowTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun loadsTheGivenPage() {
        // No response is queued for this path because the shadow WebView only records the address
        // it was asked to load.
        val page = windows.server.url("/maintenance.html").toString()
        val window = SimpleWebViewWindow.newInstance(page)
        windows.show(window)

        assertEquals(page, shadowOf(window.requireView().findViewById<WebView>(R.id.simple_web_view)).lastLoadedUrl)
    }
}
