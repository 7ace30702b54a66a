package com.dorrebex.android.parcel

import android.os.Parcel
import eu.pelravex.vas.impl.cart.CartEntryList.CartEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Calendar

/** The toolkit's parcel format as a marketplace cart entry travels in it: null markers, decimal scale, maps, calendars, enums by name. */
@RunWith(RobolectricTestRunner::class)
class ParcelUtilsNullMarkersTest {

    private val parcel = Parcel.obtain()

    @After
    fun recycle() = parcel.recycle()

    private fun roundTrip(entry: CartEntry): CartEntry {
        entry.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return CartEntry.CREATOR.createFromParcel(parcel)
    }

    @Test
    fun aCartEntryKeepsNullIdsDecimalScaleAndParams() {
        val read = roundTrip(CartEntry(5L, null, 9L, BigDecimal("1.50"), mapOf<String, Any>("k" to "v")))
        assertEquals(5L, read.productId)
        assertNull(read.entryId)
        assertEquals(9L, read.linkedId)
        assertEquals(BigDecimal("1.50"), read.quantity)
        assertEquals(mapOf("k" to "v"), read.parameters)
    }

    @Test
    fun nullQuantityAndParamsReadBackNullWhileAnEmptyMapStaysEmpty() {
        val read = roundTrip(CartEntry(1L, 2L, null, null, null))
        assertNull(read.quantity)
        assertNull(read.parameters)
        assertNull(read.linkedId)
        parcel.setDataPosition(0)
        assertTrue(roundTrip(CartEntry(1L, 2L, null, BigDecimal.ZERO, emptyMap())).parameters.isEmpty())
    }

    @Test
    fun calendarsAndEnumsFallBackToNull() {
        val time = Calendar.getInstance().apply { timeInMillis = 86_400_000L }
        ParcelUtils.writeCalendar(time, parcel)
        ParcelUtils.writeCalendar(null, parcel)
        ParcelUtils.writeEnum(parcel, Thread.State.BLOCKED)
        parcel.writeString("NO_SUCH_STATE")
        parcel.setDataPosition(0)
        assertEquals(86_400_000L, ParcelUtils.readCalendar(parcel).timeInMillis)
        assertNull(ParcelUtils.readCalendar(parcel))
        assertEquals(Thread.State.BLOCKED, ParcelUtils.readEnum(parcel, Thread.State::class.java))
        assertNull(ParcelUtils.readEnum(parcel, Thread.State::class.java))
    }
}
