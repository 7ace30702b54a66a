/*
 * Builds status converters from TaxiStatusTexts with the real application context, so the texts
 * come from the app's resources. The status converter is an identity, and the driver and seconds
 * converters return fixed values, so each expected line shows where those values are inserted.
 */
package taxi

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.collect.Converter
import eu.pelravex.vas.taxi.model.TaxiOrderStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Taxi order status line: on-the-way and waiting name the driver, payment states share one text, the arrival line counts seconds only on the way. */
@RunWith(RobolectricTestRunner::class)
class TaxiStatusTextsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Identity converter: the order passed in is the status itself.
     */
    private val status = Converter<TaxiOrderStatus, TaxiOrderStatus> { it }

    @Test
    fun eachStatusGetsItsOwnLine() {
        val message = TaxiStatusTexts.createStatusMessage(context, status, Converter<TaxiOrderStatus, CharSequence> { "red car" })
        // PAYMENT_FAILED gets the shared "Payment" text, without the driver.
        assertEquals(listOf("Taxi on the way: red car", "Payment"),
            listOf(TaxiOrderStatus.TAXI_ON_THE_WAY, TaxiOrderStatus.PAYMENT_FAILED).map { message.convert(it) })
    }

    @Test
    fun onlyATaxiOnTheWayCountsTheSecondsToArrival() {
        val arrival = TaxiStatusTexts.createOnTheWayMessage(context, status, Converter<TaxiOrderStatus, Int> { 90 })
        // TAXI_WAITING gets the generic arrival text, without the 90 seconds.
        assertEquals(listOf("Taxi arrives in 90 seconds", "Taxi arrival time"),
            listOf(TaxiOrderStatus.TAXI_ON_THE_WAY, TaxiOrderStatus.TAXI_WAITING).map { arrival.convert(it).toString() })
    }
}
