package eu.pelravex.mobilebanking.britero.ui.authorization

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.modules.authentication.model.authorization.AuthorizationDataSet
import com.dorrebex.modules.authentication.model.authorization.summary.AuthorizationSummaryDataSet
import eu.pelravex.android.finance.communication.protocolPersister
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import java.util.concurrent.TimeUnit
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

/** Cancelling an authorization the controller lets withdraw: the withdrawal is posted and the window closes with Cancel once it is answered. */
@RunWith(RobolectricTestRunner::class)
class BriteroSummaryFormFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
        protocolPersister().read(AuthorizationSummaryDataSet::class.java, "<SU><GDI><R><C0>Amount</C0><C1>10.00 PLN</C1></R></GDI></SU>")
        protocolPersister().read(AuthorizationDataSet::class.java,
            "<AT><AUT><R><A>OP-3</A><C1>TEXTFIELD</C1><C2>Enter the code</C2><C11>true</C11></R></AUT></AT>")
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun cancelWithdrawsTheAuthorizationFirst() {
        val activity = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), eSingleFragmentBankingActivity::class.java)
                .putExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS, BriteroSummaryFormFragment::class.java)
                .putExtra(eSingleFragmentBankingActivity.FRAGMENT_ARGUMENTS, Bundle())).setup().get()
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h></rt>"))

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>AUTH</id><p0>OP-3</p0><p1>0</p1>"))
        assertEquals(1000, shadowOf(activity).resultCode)
        assertEquals("eu.pelravex.CloseResultCancel", shadowOf(activity).resultIntent.getStringExtra("eu.pelravex.CloseResult"))
        assertTrue(activity.isFinishing)
    }
}
