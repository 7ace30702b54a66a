package eu.pelravex.mobilebanking.britero.ui.details.list

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.logic.ObjectType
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

/** The generic details window asks for the details package of its object and lists label and value rows under the title and subtitle. */
@RunWith(RobolectricTestRunner::class)
class BriteroDetailsListFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun listsTheObjectsDetails() {
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><GD><ID>OP-3</ID><GDI><R><C0>Amount</C0><C1>10.00 PLN</C1></R><R><C0>Title</C0><C1>Rent</C1></R></GDI>" +
                "<PDS><R><C3>Operation details</C3><C7>From account 1</C7></R></PDS></GD></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = BriteroDetailsListFragment().apply {
            arguments = Bundle().apply {
                putString("PARAMETR", "OP-3")
                putInt("ITEM_TYPE", ObjectType.PENDING_OPERATION.ordinal)
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>GD</id>") && request.contains("OP-3") && request.contains(">${ObjectType.PENDING_OPERATION.ordinal}</p0>"))
        val list = window.listView
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        assertEquals(listOf("Amount" to "10.00 PLN", "Title" to "Rent"), rows.map {
            it.findViewById<TextView>(android.R.id.text1).text.toString() to it.findViewById<TextView>(android.R.id.text2).text.toString()
        })
        assertEquals("From account 1", window.subtitleView.text.toString())
        assertEquals(View.VISIBLE, window.headerContainer.visibility)
        assertEquals("Operation details", window.screenTitle)
    }
}
