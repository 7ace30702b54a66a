package pl.britero.britero24.ui.advisoronline

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import pl.britero.britero24.ui.startmenu.tile.view.TileView
import unnamed.AdviserData

/**
 * The online advisers' window (309) shows a tile per adviser the controller lists and opens the adviser's window (313),
 * whose channel tiles ask the controller for the channel and start the advisor application with its init parameters.
 */
@RunWith(RobolectricTestRunner::class)
class AdvisorTilesWindowTest {

    @get:Rule
    val windows = LoopbackWindows()

    private fun row(vararg entries: Pair<String, String>) =
        "<R><A>1</A><C0><dic>" + entries.joinToString("") { "<o><key>${it.first}</key><val>${it.second}</val></o>" } + "</dic></C0></R>"

    private fun answer(index: String, vararg rows: String) =
        "<rt><h><s>Ok</s></h><XP><XPD>${rows.joinToString("")}</XPD><ID>$index</ID></XP></rt>"

    private fun tiles(window: androidx.fragment.app.Fragment): List<TileView> {
        val grid = window.requireView().findViewById<DynamicTilesView>(R.id.tiles_view)
        return (0 until grid.childCount).map { grid.getChildAt(it) as TileView }
    }

    private fun title(tile: TileView) = (tile.findViewById<View>(R.id.title) as TextView).text.toString()

    private fun click(tile: TileView) {
        tile.findViewById<View>(R.id.content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun adviserTileOpensTheAdvisersWindow() {
        windows.server.enqueue(MockResponse().setBody(answer("ADVISOR_LIST",
            row("NAME" to "Loans", "ADVISER_ID" to "7", "GROUP_ID" to "2", "AUDIO" to "true"),
            row("NAME" to "Cards", "ADVISER_ID" to "8", "GROUP_ID" to "2"))))
        val window = windows.open(eWindowManager.createLauncher(309)) as AdvisorTilesWindow

        assertTrue(windows.server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8().contains("<id>XP</id><ix>ADVISOR_LIST</ix>"))
        assertEquals(listOf("Loans", "Cards"), tiles(window).map(::title))
        assertEquals(View.VISIBLE, window.requireView().findViewById<View>(R.id.language_info).visibility)

        click(tiles(window)[0])
        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(AdvisorChannelTilesWindow::class.java, opened.getSerializableExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS))
        val adviser = opened.getBundleExtra(eSingleFragmentBankingActivity.FRAGMENT_ARGUMENTS)!!
            .getSerializable(AdvisorChannelTilesWindow.ADVISER_ARG) as AdviserData
        assertEquals("7", adviser.adviserId)
    }

    @Test
    fun channelTileStartsTheAdvisorApplicationWithItsInitParameters() {
        val adviser = AdviserData(com.dorrebex.datatypes.Dictionary().apply {
            put("NAME", "Loans"); put("ADVISER_ID", "7"); put("GROUP_ID", "2"); put("AUDIO", "true"); put("CHAT", "1"); put("VIDEO", "false")
        })
        val window = windows.open(eWindowManager.createLauncher(313).putParameter(AdvisorChannelTilesWindow.ADVISER_ARG, adviser))
        assertEquals("Loans", window.requireActivity().title.toString())
        assertEquals(listOf("Audio call", "Chat"), tiles(window).map(::title))

        windows.server.enqueue(MockResponse().setBody(answer("ADVISOR_CHANNEL", row("INIT_PARAMS" to "session-42"))))
        click(tiles(window)[0])

        val request = windows.server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<key>CHANNEL</key><val>A</val>") && request.contains("<key>ADVISER_ID</key><val>7</val>"))
        val started = shadowOf(window.requireActivity()).nextStartedActivity
        assertEquals(AdvisorChannelTilesWindow.LAUNCHER_ACTIVITY, started.component!!.className)
        assertEquals("session-42", started.getStringExtra("INIT_PARAMS"))
    }
}
