/*
 * Drives WebViewUrlFiller through a shared cycle-event dispatcher. A START event carrying a page
 * URL marks that load as begun, and the saved instance state keeps it. A fresh filler restored
 * from that state hands its callback the start URL and then the unfinished page.
 */
package eu.pelravex.vas.web

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.operations.event.OperationCycle
import eu.pelravex.vas.action2.CycleEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Marketplace web page: a page whose load had not finished when the screen was saved is loaded again after restore. */
@RunWith(RobolectricTestRunner::class)
class WebViewUrlFillerTest {

    /**
     * Events posted here reach every filler built by filler(), so the first instance sees the
     * START event.
     */
    private val bus = SimpleEventDispatcher<CycleEvent<Void, String>>()
    private val loaded = mutableListOf<String>()
    /**
     * Each call builds a new filler with a fresh WebView. All of them append to the same list, so
     * the assertion sees the order of URLs across save and restore.
     */
    private fun filler() = WebViewUrlFiller(WebView(ApplicationProvider.getApplicationContext()), { loaded += it }, bus, StateRegistry { _, _ -> }, "shop")

    @Test
    fun anUnfinishedPageIsReloadedAfterRestore() {
        val first = filler()
        first.execute("https://shop.example/start")
        bus.propagateEvent(CycleEvent(OperationCycle.START, null, "https://shop.example/pay"))
        val saved = first.onSaveInstanceState()

        val restored = filler()
        restored.onRestoreInstanceState(saved)
        restored.execute("https://shop.example/start")
        assertEquals(listOf("https://shop.example/start", "https://shop.example/pay"), loaded)
    }
}
