package eu.pelravex.mobilebanking.ui.transfer.directdebit

import android.os.Bundle
import android.os.Looper
import com.dorrebex.modules.operation.model.history.OperationHistory
import eu.pelravex.android.finance.base.window.SimpleActivity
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

/** A direct debit's history window asks for the operation history of that direct debit and lists its operations. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitHistoryListFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun listsTheDirectDebitsOperations() {
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><OH><ID>DD-4</ID><OHT><R><A>op1</A><C2>Gas bill</C2></R><R><A>op2</A><C2>Gas bill</C2></R></OHT></OH></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = DirectDebitHistoryListFragment().apply { arguments = Bundle().apply { putString("PARAMETR", "DD-4") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>OH</id>") && request.contains("DD-4"))
        val adapter = window.listView.adapter
        assertEquals(listOf("op1", "op2"), (0 until adapter.count).map { (adapter.getItem(it) as OperationHistory).objID })
        assertEquals("Gas bill", (adapter.getItem(0) as OperationHistory).operationName)
    }
}
