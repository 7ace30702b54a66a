package pl.britero.britero24.notifications.list

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.modules.notification.model.Notification
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.base.system.eWindowManager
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
import pl.britero.britero24.system.AppScreens

/** Window 236 lists the notifications package's rows in the application's notifications list. */
@RunWith(RobolectricTestRunner::class)
class BriteroNotificationsListFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
        AppScreens.register()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun window236ListsTheNotifications() {
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><NL><NLI><R><A>n1</A></R><R><A>n2</A></R></NLI><PDS><R><C3>Notifications</C3></R></PDS></NL></rt>"))
        val intent = eWindowManager.createIntent(ApplicationProvider.getApplicationContext(), eWindowManager.createLauncher(236))
        val activity = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val window = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as BriteroNotificationsListFragment
        val request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>NL</id>"))
        for (i in 0 until 50) {
            if (window.listView.adapter.count > 0) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        val adapter = window.listView.adapter
        assertEquals(listOf("n1", "n2"), (0 until adapter.count).map { (adapter.getItem(it) as Notification).objID })
        assertEquals(236, window.pageId)
    }
}
