/*
 * Opens the card history window on a SimpleActivity with its card id as the "PARAMETR" argument.
 * It serves one queued XML answer from a MockWebServer reached through the loopback injector, then
 * checks the request, the listed rows and the header text. The request is awaited with a
 * ten-second limit, and the !! turns a missing request into a NullPointerException instead of
 * waiting without end.
 */
package eu.pelravex.mobilebanking.britero.ui.cards

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.dorrebex.modules.cards.model.history.CardHistory
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.R
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A card's history window asks for the history package of its card and lists the rows under the card's header. */
@RunWith(RobolectricTestRunner::class)
class BriteroCardHistoryListFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun listsTheCardsHistoryUnderItsHeader() {
        // The answer holds two rows, c1 and c2, and a descriptor whose C7 value is expected in the
        // header's subtitle.
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><CH><ID>CARD-1</ID><CHI><R><A>c1</A></R><R><A>c2</A></R></CHI><PDS><R><C7>Visa 1234</C7></R></PDS></CH></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = BriteroCardHistoryListFragment().apply { arguments = Bundle().apply { putString("PARAMETR", "CARD-1") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>CH</id>") && request.contains("CARD-1"))
        val adapter = window.listView.adapter
        assertEquals(listOf("c1", "c2"), (0 until adapter.count).map { (adapter.getItem(it) as CardHistory).objID })
        // The subtitle is looked up inside headerContainer by the application's
        // subtitle_bar_item_text id, so the header is expected to hold that bar.
        assertEquals("Visa 1234", (window.headerContainer.findViewById(R.id.subtitle_bar_item_text) as TextView).text.toString())
    }
}
