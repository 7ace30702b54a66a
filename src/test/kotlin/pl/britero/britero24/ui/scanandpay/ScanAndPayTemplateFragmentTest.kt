package pl.britero.britero24.ui.scanandpay

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ScanAndPayTemplatePresenter

/** Window 221 opens the scan-and-pay payment template, which asks the server for its form. */
@RunWith(RobolectricTestRunner::class)
class ScanAndPayTemplateFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun window221OpensTheScanAndPayTemplate() {
        windows.server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><DF><ID>EMB_ScanPay</ID>" +
            "<ELM><R><C1>T</C1><C2>AMOUNT</C2><C3>Amount</C3></R></ELM></DF></rt>"))
        eWindowManager.createLauncher(221).putParameter("PARAMETR", "EMB_ScanPay").launch()

        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val activity = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val window = activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG) as ScanAndPayTemplateFragment
        assertEquals(221, window.pageId)
        assertTrue(window.controller is ScanAndPayTemplatePresenter)
        val request = windows.server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("EMB_ScanPay"))
    }
}
