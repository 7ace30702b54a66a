package pl.britero.britero24.ui.scanandpay

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import unnamed.ScanAndPayTemplatePresenter

/** Window 221 opens the scan-and-pay payment template, which asks the server for its form. */
@RunWith(RobolectricTestRunner::class)
class ScanAndPayTemplateFragmentTest {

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
    fun window221OpensTheScanAndPayTemplate() {
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><DF><ID>EMB_ScanPay</ID>" +
            "<ELM><R><C1>T</C1><C2>AMOUNT</C2><C3>Amount</C3></R></ELM></DF></rt>"))
        eWindowManager.createLauncher(221).putParameter("PARAMETR", "EMB_ScanPay").launch()

        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val activity = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val window = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as ScanAndPayTemplateFragment
        assertEquals(221, window.pageId)
        assertTrue(window.controller is ScanAndPayTemplatePresenter)
        val request = server.takeRequest().body.readUtf8()
        assertTrue(request, request.contains("EMB_ScanPay"))
    }
}
