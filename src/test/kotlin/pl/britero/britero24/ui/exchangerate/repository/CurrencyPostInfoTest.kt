package pl.britero.britero24.ui.exchangerate.repository

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl
import eu.pelravex.android.finance.repository.StepWindow
import eu.pelravex.android.finance.repository.postOnLoopback
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The exchange-rate calculator's request (CALCULATE_ER; CurrencyCalculatorFragment, parked, sends it once the two
 * currencies differ): the amount, the source and destination currency, the date and the rate table by name travel as
 * p0..p4 after the id, in that order, whatever order they were set in; the answer reaches the window.
 */
@RunWith(RobolectricTestRunner::class)
class CurrencyPostInfoTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun post(name: String, post: PostInfoImpl<*>, window: StepWindow = StepWindow()) = postOnLoopback(server, name, post, window)

    @Test
    fun theCalculationIsSentWithItsFiveParts() {
        val window = StepWindow()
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
