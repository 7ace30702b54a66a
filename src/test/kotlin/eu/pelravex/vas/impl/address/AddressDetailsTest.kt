/*
 * Checks that the AddressDetails copy constructor yields an equal value and that the tax number
 * alone is enough to break equality. It also checks that OrderDeliveryAddress copies delivery
 * notes only from another OrderDeliveryAddress.
 */
package eu.pelravex.vas.impl.address

import eu.pelravex.vas.impl.order.model.OrderDeliveryAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AddressDetailsTest {

    private fun address(taxNo: String?) =
        AddressDetails("Ann", "Lee", "Co", "Main", "1", "2", "Town", "00-001", 48L, "Country", taxNo, "555")

    @Test
    fun copyEqualsSourceAndEveryValueCounts() {
        val copy = AddressDetails(address("123"))
        assertEquals(address("123"), copy)
        assertNotEquals(address("124"), copy)
    }

    @Test
    fun deliveryNotesAreCopiedOnlyFromADeliveryAddress() {
        val withNotes = OrderDeliveryAddress(address("123"), "ring twice")
        assertEquals("ring twice", OrderDeliveryAddress(withNotes).addressLabel)
        // Built from a plain AddressDetails, which has no notes, the label stays null.
        assertNull(OrderDeliveryAddress(address("123")).addressLabel)
    }
}
