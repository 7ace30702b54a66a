package pl.britero.britero24.blik.aliassettings.addalias.help

import android.os.Looper
import android.view.View
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import pl.britero.britero24.blik.aliassettings.addalias.repository.AliasType

/** The alias help shows the sections of the alias types it is given, and only those. */
@RunWith(RobolectricTestRunner::class)
class AliasHelpFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun onlyTheGivenTypesAreExplained() {
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = AliasHelpFragment.newInstance(arrayListOf(AliasType.SHOP, AliasType.BROWSER))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val root = window.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.shop_info).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.brower_info).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.device_info).visibility)
    }
}
