/*
 * Builds delivery addresses from a parcel to check equality over their fields.
 */
package eu.pelravex.vas.checkout2

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryAddressesTest {

    /**
     * Writes the values in the order the parcel constructor is given them: eight strings, a long,
     * three strings, a name, the description and a long.
     */
    private fun address(description: String): DeliveryAddresses.DeliveryAddress {
        val parcel = Parcel.obtain()
        repeat(8) { parcel.writeString("a$it") }
        parcel.writeValue(1L)
        repeat(3) { parcel.writeString("b$it") }
        parcel.writeString("Home")
        parcel.writeString(description)
        parcel.writeValue(7L)
        // Rewinds the parcel so reading starts at the first value.
        parcel.setDataPosition(0)
        return DeliveryAddresses.DeliveryAddress(parcel).also { parcel.recycle() }
    }

    @Test
    fun `addresses with the same data are equal and differ by description`() {
        assertEquals(address("Gate 2"), address("Gate 2"))
        assertNotEquals(address("Gate 2"), address("Gate 3"))
    }
}
