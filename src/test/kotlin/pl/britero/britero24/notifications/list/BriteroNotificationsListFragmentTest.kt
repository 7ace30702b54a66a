/*
 * Opens window id 236 through eWindowManager inside the LoopbackWindows rule, feeds it a canned
 * reply, and checks both the request package and the rows the list adapter ends up with. The list
 * fills in only after the window opens, so the test polls the adapter while idling the main
 * looper.
 */
package pl.britero.britero24.notifications.list

import android.os.Looper
import com.dorrebex.modules.notification.model.Notification
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Window 236 lists the notifications package's rows in the application's notifications list. */
@RunWith(RobolectricTestRunner::class)
class BriteroNotificationsListFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun window236ListsTheNotifications() {
        // Enqueued before opening so the window's first request is answered; the two R rows under
        // NLI carry A values n1 and n2.
        windows.server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><NL><NLI><R><A>n1</A></R><R><A>n2</A></R></NLI><PDS><R><C3>Notifications</C3></R></PDS></NL></rt>"))
        val window = windows.open(eWindowManager.createLauncher(236)) as BriteroNotificationsListFragment
        val request = windows.server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>NL</id>"))
        // Polls up to 50 times with 100 ms sleeps, about five seconds, idling the main looper each
        // time so posted updates reach the adapter; after that the asserts run anyway and fail on
        // an empty list.
        for (i in 0 until 50) {
            if (window.listView.adapter.count > 0) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        val adapter = window.listView.adapter
        // Each item must be a Notification whose objID is the row's A value, in reply order.
        assertEquals(listOf("n1", "n2"), (0 until adapter.count).map { (adapter.getItem(it) as Notification).objID })
        // pageId must match the id the window was launched with.
        assertEquals(236, window.pageId)
    }
}
