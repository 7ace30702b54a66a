package pl.britero.britero24.ui.exchangerate.repository

import android.os.Looper
import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl
import eu.pelravex.android.finance.communication.query.serializer.response.Header
import eu.pelravex.android.finance.repository.PostRepositoryNoResult
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Communicator
import unnamed.DecimalValue
import unnamed.ObjectCacheManager
import unnamed.RepositoryDescriptor
import unnamed.RepositoryEvents
import unnamed.RepositoryLoadMode
import unnamed.StepResult
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.Date
import java.util.Locale

/**
 * The exchange-rate calculator's request (CALCULATE_ER; CurrencyCalculatorFragment, parked, sends it once the two
 * currencies differ): the amount, the source and destination currency, the date and the rate table by name travel as
 * p0..p4 after the id, in that order, whatever order they were set in; the answer reaches the window.
 */
@RunWith(RobolectricTestRunner::class)
class CurrencyPostInfoTest {

    class Window {
        val steps = mutableListOf<String>()

        inner class StepHandler : RepositoryEvents.Handler() {
            override fun onEvent(result: StepResult) { steps += "step ${result.header.message}" }
            override fun onHeader(header: Header) {}
        }
    }

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun post(name: String, post: PostInfoImpl<*>, window: Window = Window()): String? {
        val repository = PostRepositoryNoResult(Communicator(loopbackRequestFactory(server), Executor { it.run() }),
            RepositoryDescriptor(Any::class.java, Any::class.java, name), ObjectCacheManager())
        repository.on(RepositoryEvents.StepEvent::class.java).handleWith(Window.StepHandler::class.java, window)
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s><m>done</m></h></rt>"))
        repository.requestLoad(post, RepositoryLoadMode.DEFAULT)
        shadowOf(Looper.getMainLooper()).idle()
        return server.takeRequest(5, TimeUnit.SECONDS)?.body?.readUtf8()
    }

    @Test
    fun theCalculationIsSentWithItsFiveParts() {
        val window = Window()
        val body = post(CurrencyPostInfo.CALCULATE_ER_TAG, CurrencyPostInfo().apply {
            setRateProvider(CurrencyRateProvider.LocalBankSell)
            setDate(Date(1765000000000L))
            setDestinationCurrency("EUR")
            setSourceCurrency("PLN")
            setAmount(BigDecimal("250.00"))
        }, window)!!

        // The date is written in the JVM's default time zone, as the post writes it.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(1765000000000L))
        assertTrue(body, body.contains("<id>CALCULATE_ER</id><p0>250.00</p0><p1>PLN</p1><p2>EUR</p2>" +
            "<p3>$date</p3><p4>LocalBankSell</p4></post>"))
        assertEquals(listOf("step done"), window.steps)
    }
}
