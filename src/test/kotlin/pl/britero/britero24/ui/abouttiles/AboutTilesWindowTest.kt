/*
 * Opens AboutTilesWindow by id through eWindowManager and drives its tiles. tiles() lists the tile
 * views of the DynamicTilesView grid in child order. click() taps a tile's content view and idles
 * the main looper, so its effect is ready to check. The first tile must add an AlertDialogFragment
 * with the app name and LOOPBACK_APP_VERSION; the second must start the information window with
 * arguments naming PrivacyPolicy.
 */
package pl.britero.britero24.ui.abouttiles

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.android.finance.base.dialog.AlertDialogFragment
import eu.pelravex.android.finance.communication.CommunicationType
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.britero.ui.information.BriteroInformationListFragment
import eu.pelravex.mobilebanking.ui.LOOPBACK_APP_VERSION
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import pl.britero.britero24.ui.startmenu.tile.view.TileView

/** The about window (567964482) shows the application and privacy-policy tiles: the first tells the version, the second asks for the policy. */
@RunWith(RobolectricTestRunner::class)
class AboutTilesWindowTest {

    @get:Rule
    val windows = LoopbackWindows()

    private fun tiles(window: AboutTilesWindow): List<TileView> {
        val grid = window.requireView().findViewById<DynamicTilesView>(R.id.tiles_view)
        // Every child of the grid is cast to TileView; a child of any other type fails the cast.
        return (0 until grid.childCount).map { grid.getChildAt(it) as TileView }
    }

    private fun click(tile: TileView) {
        // The click goes to the tile's content child rather than the tile view itself.
        tile.findViewById<android.view.View>(R.id.content).performClick()
        // Idling runs what the click posted, such as the dialog's fragment transaction.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aboutTileShowsTheApplicationVersion() {
        val window = windows.open(eWindowManager.createLauncher(567964482)) as AboutTilesWindow
        val tiles = tiles(window)
        // Titles come in grid order, the about tile first and then the privacy policy; the click
        // tests rely on this order.
        assertEquals(listOf("About the application", "Privacy policy"), tiles.map { (it.findViewById<android.view.View>(R.id.title) as TextView).text.toString() })

        click(tiles[0])
        // single() fails if there is no AlertDialogFragment, or more than one, in the window's
        // child fragment manager.
        val dialog = window.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        assertEquals("About the application", dialog.dialogContent.title)
        // The message is the app name, a newline, "Version " plus LOOPBACK_APP_VERSION, and a
        // trailing newline.
        assertEquals("Britero24\nVersion $LOOPBACK_APP_VERSION\n", dialog.dialogContent.message)
    }

    @Test
    fun privacyTileOpensTheInformationWindowForThePolicy() {
        val window = windows.open(eWindowManager.createLauncher(567964482)) as AboutTilesWindow
        click(tiles(window)[1])

        // The intent is started through the application context, so it is read from the
        // application's shadow, not the host activity's.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(BriteroInformationListFragment::class.java, opened.getSerializableExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS))
        // Arguments travel as a bundle under FRAGMENT_ARGUMENTS; !! fails if they are missing.
        val params = opened.getBundleExtra(eSingleFragmentBankingActivity.FRAGMENT_ARGUMENTS)!!
        assertEquals("PrivacyPolicy", params.getString("name"))
        // The destination argument must be CommunicationType.SERVER.
        assertEquals(CommunicationType.SERVER, params.getSerializable("destination"))
        // FLAG_ACTIVITY_NEW_TASK is set, which Android requires when an activity is started from a
        // non-activity context such as the application.
        assertTrue(opened.flags and android.content.Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
