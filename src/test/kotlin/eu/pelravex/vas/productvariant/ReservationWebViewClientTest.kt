/*
 * Drives ReservationWebViewClient by calling its WebView callbacks directly with null views, and
 * records in one list what the constructor's callbacks receive. The client fetches intercepted
 * addresses itself through the given OkHttpClient, so the queued MockWebServer answers decide what
 * each load yields.
 */
package eu.pelravex.vas.productvariant

import app.lifecycle5.Lifecycle2
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.operations.network.NetworkResult
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Event seat reservation page: a 204 from the seat address carries the picked seat; a failed page is reported once it finishes. */
@RunWith(RobolectricTestRunner::class)
class ReservationWebViewClientTest {

    private val server = MockWebServer()
    private val seatUrl = server.url("/seat").toString()
    private val events = mutableListOf<Any>()
    /**
     * Recorded in constructor order are a page load, a failed result's status code, the delivered
     * SeatData and completion. The lifecycle, the destroy notifier and the last callback record
     * nothing.
     */
    private val client = ReservationWebViewClient({ events.add("loaded") }, { events.add(it.statusCode) },
        object : Lifecycle2 { override fun start() {}; override fun stop() {} }, OkHttpClient(), seatUrl,
        { events.add(it) }, { events.add("complete") },
        object : DestroyNotifier {
            override fun registerOnDestroyListener(listener: DestroyNotifier.DestroyListener) {}
            override fun unregisterOnDestroyListener(listener: DestroyNotifier.DestroyListener) {}
        }, { })

    @After
    fun stop() = server.shutdown()

    /**
     * Follows one WebView load, calling start, intercept and finish in that order.
     */
    private fun load(url: String) {
        client.onPageStarted(null, url, null)
        client.shouldInterceptRequest(null, url)
        client.onPageFinished(null, url)
    }

    @Test
    fun aNoContentSeatAnswerDeliversTheSeat() {
        server.enqueue(MockResponse().setResponseCode(204).addHeader("Position", "R5-12").addHeader("ProductId", "77"))
        load(seatUrl)
        // The seat is built from the Position and ProductId headers, and its name is empty because
        // the answer carries none.
        assertEquals(listOf<Any>("loaded", SeatData("R5-12", 77L, "")), events)
    }

    @Test
    fun aFailedPageIsReportedAndTheSeatPageCompletesWithoutSeat() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("<html/>"))
        load(server.url("/map").toString())
        load(seatUrl)
        // The 500 on the map page is reported after that page's load. The seat address then
        // answers with an ordinary page, which gives completion and no seat.
        assertEquals(listOf<Any>("loaded", 500, "loaded", "complete"), events)
    }
}
