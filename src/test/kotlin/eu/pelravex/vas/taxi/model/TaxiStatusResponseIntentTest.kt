/*
 * TaxiStatusResponse is round-tripped through the Intent and Bundle helpers of
 * TaxiStatusResponseIntentManipulator. acrossProcesses flattens the Intent into a Parcel and
 * rebuilds it, so the extras really pass through serialization. The cases cover a full status, one
 * with every optional field null, an empty Optional, an Intent with no extra, and price equality
 * across BigDecimal scales.
 */
package eu.pelravex.vas.taxi.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.maps.model.LatLng
import eu.pelravex.vas.functional.Optional
import eu.pelravex.vas.orders.PaymentError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * A taxi order's status as the order screen hands it to the status service: written into the intent by its extra
 * (TaxiStatusResponseIntentManipulator), carried across processes, and read back by the service's intent mapper.
 */
@RunWith(RobolectricTestRunner::class)
class TaxiStatusResponseIntentTest {

    /**
     * Writing leaves the parcel position at the end, so it is rewound to 0 before reading; the
     * parcel is recycled in finally even if reading throws.
     */
    private fun Intent.acrossProcesses(): Intent {
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            // The class loader lets extras holding the app's own classes be unparcelled.
            return Intent.CREATOR.createFromParcel(parcel).also { it.setExtrasClassLoader(javaClass.classLoader) }
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Status, capacity 4 and rating 5 are fixed; only the four optional parts vary.
     */
    private fun status(price: BigDecimal?, paymentId: Long?, place: PaymentError?, location: LatLng?) =
        TaxiStatusResponse(TaxiOrderStatus.TAXI_ON_THE_WAY, 4, 5, price, paymentId, place, location)

    @Test
    fun theOrderStatusReachesTheStatusServiceWhole() {
        val sent = status(BigDecimal("23.50"), 77L, PaymentError.LACK_OF_FUNDS, LatLng(52.23, 21.01))
        val intent = Intent().also { TaxiStatusResponseIntentManipulator(sent).writeToIntent(it) }.acrossProcesses()

        // orElseNull turns an absent result into null, which then fails the whole-object
        // comparison.
        val read = TaxiStatusResponseIntentManipulator.intentMapper().convert(intent).orElseNull()

        assertEquals(sent, read)
        // The equality above covers the whole object; the field checks below name the part that
        // broke.
        assertEquals(TaxiOrderStatus.TAXI_ON_THE_WAY, read.status)
        assertEquals(4, read.capacity)
        assertEquals(5, read.rating)
        assertEquals(BigDecimal("23.50"), read.value3)
        assertEquals(77L, read.paymentId)
        assertEquals(PaymentError.LACK_OF_FUNDS, read.place)
        assertEquals(LatLng(52.23, 21.01), read.coordinates)
    }

    @Test
    fun absentPartsStayAbsentAndNoStatusReadsAsEmpty() {
        val sent = status(null, null, null, null)
        // The Bundle path is checked without any parceling.
        val bundle = Bundle().also { TaxiStatusResponseIntentManipulator(Optional.ofNullable(sent)).writeToBundle(it) }
        val read = TaxiStatusResponseIntentManipulator.fromBundle(bundle).orElseNull()
        assertEquals(sent, read)
        assertNull(read.paymentId)
        assertNull(read.value3)
        assertNull(read.coordinates)

        // An empty Optional written to an Intent and a bare Intent both read back as absent.
        val none = Intent().also { TaxiStatusResponseIntentManipulator(Optional.empty<TaxiStatusResponse>()).writeToIntent(it) }
        assertFalse(TaxiStatusResponseIntentManipulator.fromIntent(none.acrossProcesses()).isPresent)
        assertFalse(TaxiStatusResponseIntentManipulator.fromIntent(Intent()).isPresent)
    }

    @Test
    fun theSamePriceWrittenWithAnotherScaleIsTheSameStatus() {
        val location = LatLng(1.0, 2.0)
        // 2.0 and 2.00 must compare equal, although BigDecimal.equals counts scale, so the status
        // cannot compare its price with that method alone.
        assertEquals(status(BigDecimal("2.0"), 1L, null, location), status(BigDecimal("2.00"), 1L, null, location))
        // A different price value or a different payment id makes the statuses unequal.
        assertNotEquals(status(BigDecimal("2.0"), 1L, null, location), status(BigDecimal("2.01"), 1L, null, location))
        assertNotEquals(status(BigDecimal("2.0"), 1L, null, location), status(BigDecimal("2.0"), 2L, null, location))
    }
}
