package pl.britero.britero24.ui.info

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.android.finance.communication.CommunicationType
import eu.pelravex.android.finance.utils.RoboGuiceUtils
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.britero.ui.webview.blog.BriteroBlogFormFragment
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import pl.britero.britero24.ui.abouttiles.AboutTilesWindow
import pl.britero.britero24.ui.startmenu.tile.view.TileView
import unnamed.AppConfig
import unnamed.LoggedInWindow
import unnamed.LoginEvent

/**
 * The information window (567964480) shows its six tiles with the notification count the controller gives; the demo
 * tile switches the application to demo data for the login, and a login that does not end well switches it back.
 */
@RunWith(RobolectricTestRunner::class)
class InfoTilesWindowTest {

    @get:Rule
    val windows = LoopbackWindows()

    private fun badgeAnswer(count: String) =
        "<rt><h><s>Ok</s></h><XP><XPD><R><A>1</A><C0><dic><o><key>ApplicationIconBadgeNumber</key><val>$count</val></o></dic></C0></R></XPD><ID>PushBadgeNumber</ID></XP></rt>"

    private fun tiles(window: androidx.fragment.app.Fragment): List<TileView> {
        val grid = window.requireView().findViewById<DynamicTilesView>(R.id.tiles_view)
        return (0 until grid.childCount).map { grid.getChildAt(it) as TileView }
    }

    private fun click(tile: TileView) {
        tile.findViewById<View>(R.id.content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): InfoTilesWindow {
        windows.server.enqueue(MockResponse().setBody(badgeAnswer("3")))
        return windows.open(eWindowManager.createLauncher(567964480)) as InfoTilesWindow
    }

    @Test
    fun tilesShowTheNotificationCountTheControllerGives() {
        val window = open()
        assertTrue(windows.server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8().contains("<id>XP</id><ix>PushBadgeNumber</ix>"))
        assertEquals(listOf("Notifications", "WHATS NEW TITLE", "Blog", "Demo", "Security rules", "About the application"),
            tiles(window).map { (it.findViewById<View>(R.id.title) as TextView).text.toString() })
        val badge = tiles(window)[0].findViewById<View>(R.id.notification_info_count) as TextView
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("3", badge.text.toString())

        windows.server.enqueue(MockResponse().setBody(badgeAnswer("0")))
        click(tiles(window)[0])
        assertTrue(windows.server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8().contains("<ix>PushBadgeNumber</ix>"))
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun demoLoginThatDoesNotEndWellGoesBackToTheServer() {
        val window = open()
        val config = RoboGuiceUtils.getInjector().getInstance(AppConfig::class.java)
        var loggedIn = 0
        window.fragmentRegistry.channel(LoggedInWindow::class.java).subscribe { _, _ -> loggedIn++ }

        click(tiles(window)[3])
        assertTrue(config.isDemo)
        assertEquals(CommunicationType.XML_DEMO, config.communicationType)

        window.onActivityResult(LoginEvent.REQUEST_CODE, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(config.isDemo)
        assertEquals(CommunicationType.SERVER, config.communicationType)
        assertEquals(0, loggedIn)

        click(tiles(window)[3])
        window.onActivityResult(LoginEvent.REQUEST_CODE, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loggedIn)
        assertTrue(config.isDemo)
    }

    @Test
    fun blogAndAboutTilesOpenTheirWindows() {
        val window = open()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        click(tiles(window)[2])
        assertEquals(BriteroBlogFormFragment::class.java, app.nextStartedActivity.getSerializableExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS))
        click(tiles(window)[5])
        assertEquals(AboutTilesWindow::class.java, app.nextStartedActivity.getSerializableExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS))
    }
}
