/*
 * Drives the account history window against a loopback controller. Each test gets a fresh
 * MockWebServer, and the application injector is pointed at it before the window is created.
 * open() queues one AH answer, attaches the window with account ACC-7 as PARAMETR and idles the
 * main looper. It hands back both the host activity and the window. One test follows a row tap
 * into the details window. The other reloads with a search set and waits for the pending reset to
 * clear.
 */
package eu.pelravex.mobilebanking.ui.account

import android.os.Bundle
import android.os.Looper
import com.dorrebex.modules.accounts.model.history.AccountHistory
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.mobilebanking.britero.ui.details.list.BriteroDetailsListFragment
import eu.pelravex.mobilebanking.logic.ObjectType
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.system.AppScreens
import unnamed.SearchQuery

/** The plain history window lists the account's rows, opens a row's details, and a refreshed answer drops the search. */
@RunWith(RobolectricTestRunner::class)
class AccountHistoryListFragmentTest {

    private val server = MockWebServer()
    /**
     * One AH answer for ACC-7 with two rows, h1 and h2; the tests expect that order in the
     * adapter.
     */
    private val answer = "<rt><h><s>Ok</s></h><AH><ID>ACC-7</ID><AHI><R><A>h1</A></R><R><A>h2</A></R></AHI><PDS><R><C7>Current account</C7></R></PDS></AH></rt>"

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The answer is queued before the window is attached, so it is ready for the request the
     * window sends while it loads.
     */
    private fun open(): Pair<SimpleActivity, AccountHistoryListFragment> {
        server.enqueue(MockResponse().setBody(answer))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = AccountHistoryListFragment().apply { arguments = Bundle().apply { putString("PARAMETR", "ACC-7") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to window
    }

    @Test
    fun listsTheRowsAndOpensARowsDetails() {
        val (activity, window) = open()
        // Waits up to ten seconds for the request, and the !! fails the test if none came; the
        // body must name the AH package and the account.
        val request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>AH</id>") && request.contains("ACC-7"))
        val list = window.listView
        assertEquals(listOf("h1", "h2"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as AccountHistory).objID })

        // The windows are registered by number here, after the window is open, because start()
        // only installs the injector.
        AppScreens.register()
        // Position 1 is the second row, so the details window must receive h2.
        window.onItemClick(list, null, 1, 1)
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BriteroDetailsListFragment::class.java, started.getSerializableExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS))
        val arguments = started.getBundleExtra(eSingleFragmentBankingActivity.FRAGMENT_ARGUMENTS)!!
        assertEquals("h2", arguments.getString("PARAMETR"))
        // The default of -1 makes a missing ITEM_TYPE fail the comparison instead of reading as
        // ordinal 0.
        assertEquals(ObjectType.ACCOUNT_HISTORY.ordinal, arguments.getInt("ITEM_TYPE", -1))
    }

    @Test
    fun aRefreshedAnswerDropsTheSearch() {
        val (_, window) = open()
        val model = window.historyModel
        assertTrue(!model.isResetPending)
        model.setSearchQuery(SearchQuery("h2"))
        server.enqueue(MockResponse().setBody(answer))
        // A second answer is queued for the reload; the reset stays pending from reloadData until
        // that answer has been handled.
        window.reloadData()
        assertTrue(model.isResetPending)
        shadowOf(Looper.getMainLooper()).idle()
        // Polls for up to about five seconds (50 rounds of 100 ms), idling the main looper each
        // round so work posted back to it can run.
        for (i in 0 until 50) {
            if (!model.isResetPending) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(!model.isResetPending)
        // The refreshed answer has cleared the search query set earlier.
        assertNull(model.searchQuery)
    }
}
