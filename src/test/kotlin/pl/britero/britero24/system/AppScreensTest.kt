package pl.britero.britero24.system

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.britero.ui.details.list.BriteroDetailsListFragment
import eu.pelravex.mobilebanking.britero.ui.webview.blog.BriteroBlogFormFragment
import eu.pelravex.mobilebanking.logic.ObjectType
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The application's windows opened by id: the details window -167 as the lists open it, a web-view window, an unknown id. */
@RunWith(RobolectricTestRunner::class)
class AppScreensTest {

    @get:Rule
    val windows = LoopbackWindows()
    private val server = windows.server

    @Test
    fun detailsWindowOpensWithTheObjectOfTheRow() {
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><GD><ID>BT-7</ID><GDI><R><C0>Amount</C0><C1>5.00 PLN</C1></R></GDI>" +
                "<PDS><R><C3>Blocked transaction</C3><C7>Card 1</C7></R></PDS></GD></rt>"))
        eWindowManager.createLauncher(-167)
            .putParameter("PARAMETR", "BT-7")
            .putParameter("ITEM_TYPE", ObjectType.BLOCKED_TRANSACTION.ordinal)
            .launch()

        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(eSingleFragmentBankingActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val window = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as BriteroDetailsListFragment
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>GD</id>") && request.contains("BT-7") && request.contains(">${ObjectType.BLOCKED_TRANSACTION.ordinal}</p0>"))
        assertEquals("Blocked transaction", window.screenTitle)
        assertEquals(1, window.listView.adapter.count)
    }

    @Test
    fun webViewWindowShowsThePageItIsOpenedWith() {
        val intent = eWindowManager.createIntent(ApplicationProvider.getApplicationContext(),
            eWindowManager.createLauncher(334).putParameter("PARAMETR", "https://blog.bank.example/news"))
        val activity = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val window = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as BriteroBlogFormFragment
        assertEquals("https://blog.bank.example/news", shadowOf(window.webView).lastLoadedUrl)
    }

    @Test(expected = IllegalStateException::class)
    fun unknownWindowIsRefused() {
        eWindowManager.createIntent(ApplicationProvider.getApplicationContext(), eWindowManager.createLauncher(999))
    }
}
