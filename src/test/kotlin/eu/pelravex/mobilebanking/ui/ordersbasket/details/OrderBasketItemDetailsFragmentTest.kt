package eu.pelravex.mobilebanking.ui.ordersbasket.details

import android.os.Bundle
import android.os.Looper
import android.widget.PopupMenu
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.R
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

/** An orders-basket item's details window offers only the actions the item permits, and an action is posted for the item. */
@RunWith(RobolectricTestRunner::class)
class OrderBasketItemDetailsFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun permittedSignIsPostedForTheItem() {
        val signOnly = "0".repeat(39) + "1"
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><GD><ID>OB-9</ID><GDI><R><C0>Recipient</C0><C1>Power plant</C1></R></GDI></GD>" +
                "<OB><OBT><R><A>OB-9</A><B>$signOnly</B><C2>Transfer</C2></R></OBT></OB></rt>"))
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = OrderBasketItemDetailsFragment().apply { arguments = Bundle().apply { putString("PARAMETR", "OB-9") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val get = server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(get, get.contains("<id>GD</id>") && get.contains("<id>OB</id>") && get.contains("<si>OB-9</si>"))
        val menu = PopupMenu(activity, window.listView).menu
        window.onCreateOptionsMenu(menu, activity.menuInflater)
        val titles = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        assertEquals(listOf(activity.getString(R.string.OPERATION_SIGN_MENU_LABEL)), titles)

        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val post = server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(post, post.contains("OBJECTS_EXECUTE_ACTION") && post.contains("OB-9"))
    }
}
