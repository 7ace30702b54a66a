/*
 * Checks window 201, the orders basket list, opened by number through
 * eSingleFragmentBankingActivity as the application opens it. open() queues an OB answer with two
 * baskets, waits for the OB request, then polls until the adapter has rows. A tap on the second
 * row must start the basket item details window with that basket's id as PARAMETR.
 */
package eu.pelravex.mobilebanking.ui.ordersbasket

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import eu.pelravex.mobilebanking.ui.ordersbasket.details.OrderBasketItemDetailsFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Window 201, the orders basket: a click opens a basket's item window. */
@RunWith(RobolectricTestRunner::class)
class OrdersBasketListFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()
    /**
     * Taken from the rule when the test is built; the rule starts it before each test.
     */
    private val server = windows.server

    /**
     * Both baskets carry capabilities 01.
     */
    private fun open(): Pair<eSingleFragmentBankingActivity, OrdersBasketListFragment> {
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><OB><OBT><R><A>OB-1</A><B>01</B><C2>Transfer</C2></R><R><A>OB-2</A><B>01</B><C2>Tax</C2></R></OBT></OB></rt>"))
        val intent = eWindowManager.createIntent(ApplicationProvider.getApplicationContext(), eWindowManager.createLauncher(201))
        val activity = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val window = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as OrdersBasketListFragment
        // Waits up to ten seconds for the request, and the !! fails the test if none came.
        val request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>OB</id>"))
        // Polls for up to about five seconds (50 rounds of 100 ms), idling the main looper each
        // round until the answer's rows reach the adapter.
        for (i in 0 until 50) {
            if (window.listView.adapter.count > 0) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        return activity to window
    }

    @Test
    fun aClickOpensTheBasketsItemWindow() {
        val (activity, window) = open()
        assertEquals(2, window.listView.adapter.count)
        // With these baskets, the first child of the buttons layout must be hidden.
        assertEquals(View.GONE, window.buttonsLayout.getChildAt(0).visibility)

        // Position 1 is OB-2, so OB-2 must be the PARAMETR of the started window.
        window.onItemClick(window.listView, null, 1, 1)
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(OrderBasketItemDetailsFragment::class.java, started.getSerializableExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS))
        assertEquals("OB-2", started.getBundleExtra(eSingleFragmentBankingActivity.FRAGMENT_ARGUMENTS)!!.getString("PARAMETR"))
    }
}
