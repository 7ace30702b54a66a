package eu.pelravex.mobilebanking.ui.transfer.pendingoperation

import android.os.Looper
import android.widget.PopupMenu
import com.dorrebex.modules.operation.model.pending.PendingTransaction
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import java.util.concurrent.TimeUnit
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

/** The pending operations window asks the controller for its package (PO) when it opens, lists the operations it gets and asks again from its refresh item. */
@RunWith(RobolectricTestRunner::class)
class PendingOperationListFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun listsThePendingOperationsTheServerSends() {
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><PO><POI><R><A>7</A><C2>Rent</C2></R><R><A>8</A><C2>Insurance</C2></R></POI></PO></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = PendingOperationListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8().contains("<id>PO</id>"))
        val adapter = window.listView.adapter
        assertEquals(listOf("Rent", "Insurance"), (0 until adapter.count).map { (adapter.getItem(it) as PendingTransaction).name })
    }

    @Test
    fun refreshItemAsksTheServerAgain() {
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><PO><POI><R><A>7</A><C2>Rent</C2></R></POI></PO></rt>"))
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><PO><POI></POI></PO></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = PendingOperationListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, window.listView.adapter.count)

        val menu = PopupMenu(activity, window.listView).menu
        window.onCreateOptionsMenu(menu, activity.menuInflater)
        assertTrue(menu.performIdentifierAction(0, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, server.requestCount)
        assertEquals(0, window.listView.adapter.count)
    }
}
