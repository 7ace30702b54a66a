package eu.pelravex.mobilebanking.britero.ui.account

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.dorrebex.modules.accounts.model.history.AccountHistory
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

/** An account's history window asks for the history package of its account and lists the rows under the account's subtitle. */
@RunWith(RobolectricTestRunner::class)
class BriteroAccountHistoryListFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun listsTheAccountsHistory() {
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><AH><ID>ACC-7</ID><AHI><R><A>h1</A></R><R><A>h2</A></R></AHI><PDS><R><C7>Current account</C7></R></PDS></AH></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = BriteroAccountHistoryListFragment().apply { arguments = Bundle().apply { putString("PARAMETR", "ACC-7") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>AH</id>") && request.contains("ACC-7"))
        val adapter = window.listView.adapter
        assertEquals(listOf("h1", "h2"), (0 until adapter.count).map { (adapter.getItem(it) as AccountHistory).objID })
        assertEquals("Current account", window.subtitleText.text.toString())
    }
}
