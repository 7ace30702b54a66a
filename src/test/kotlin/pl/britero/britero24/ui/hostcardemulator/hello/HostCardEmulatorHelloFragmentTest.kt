package pl.britero.britero24.ui.hostcardemulator.hello

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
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
import unnamed.HelloPresenter

/** Window 3426348 opens the card emulator's greeting form. */
@RunWith(RobolectricTestRunner::class)
class HostCardEmulatorHelloFragmentTest {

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
    fun window3426348OpensTheGreeting() {
        val intent = eWindowManager.createIntent(ApplicationProvider.getApplicationContext(), eWindowManager.createLauncher(3426348))
        val activity = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val window = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as HostCardEmulatorHelloFragment
        assertEquals(3426348, window.pageId)
        assertTrue(window.model is HelloPresenter)
    }
}
