/*
 * Loads a VA package from the mock server through loopbackRequestFactory, passing the factory the
 * injector's ActionPackageProvider. It then shows a SimpleWebViewWindow and builds its options
 * menu. Of the two actions received, only the one with C2 HELP must appear in the menu, and
 * clicking it must start an activity for HelpFormFragment.
 */
package pl.britero.britero24.ui

import androidx.test.core.app.ApplicationProvider
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import eu.pelravex.mobilebanking.ui.help.HelpFormFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem
import pl.britero.britero24.ui.maintenance.SimpleWebViewWindow
import roboguice.RoboGuice
import unnamed.ActionPackageProvider
import unnamed.QueryData
import unnamed.RequestOptions

/** A Britero window's menu holds the HELP actions of the additional-actions package received so far; one opens its window. */
@RunWith(RobolectricTestRunner::class)
class BriteroSimpleWindowTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun helpActionOfTheReceivedPackageOpensItsWindow() {
        // Two rows: a1 with C2 HELP opens window -151, and a2 with C2 NEW opens 341; only a1 is
        // expected in the menu.
        windows.server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><VA><VAA>" +
            "<R><A>a1</A><C1>Help</C1><C2>HELP</C2><C3>OPEN_WINDOW</C3><C4>-151</C4></R>" +
            "<R><A>a2</A><C1>New transfer</C1><C2>NEW</C2><C3>OPEN_WINDOW</C3><C4>341</C4></R>" +
            "</VAA></VA></rt>"))
        // The provider instance is the one the application's RoboGuice injector hands out.
        val packages = RoboGuice.getInjector(ApplicationProvider.getApplicationContext()).getInstance(ActionPackageProvider::class.java)
        // execute() runs the request at once, so the package is received before the window is
        // created.
        loopbackRequestFactory(windows.server, packages).create(QueryData(PackageInfoImpl<PackageInfoImpl<*>>("VA")), RequestOptions()).execute()

        // about:blank gives the web view a page without any network load.
        val window = SimpleWebViewWindow.newInstance("about:blank")
        val activity = windows.show(window)
        // RoboMenu collects the items the window adds, with no real menu view.
        val menu = RoboMenu(activity)
        // onCreateOptionsMenu is called by hand with the activity's inflater to fill the RoboMenu.
        window.onCreateOptionsMenu(menu, activity.menuInflater)

        // Only one item: the NEW action is left out.
        assertEquals(1, menu.size())
        assertEquals("Help", menu.getItem(0).title)
        (menu.getItem(0) as RoboMenuItem).click()
        // click() runs the item's handler, and the started intent is read from the host activity's
        // shadow.
        val opened = shadowOf(activity).nextStartedActivity
        // The intent names the hosted fragment class in the FRAGMENT_CLASS extra; the HELP action
        // with window -151 must give HelpFormFragment.
        assertEquals(HelpFormFragment::class.java, opened.getSerializableExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS))
    }
}
