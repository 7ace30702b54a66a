/*
 * Reads Cart from JSON through JsonSupport's Gson, then checks how entries expose their ids, how
 * removeItem drops them and how hasZeroQuantities reacts. It also checks that entries keep their
 * values after being written to a Parcel and read back through CREATOR.
 */
package eu.pelravex.vas.impl.cart

import android.os.Parcel
import app.cart2.EntryIdentity
import app.json.JsonSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The marketplace cart: entries keyed by entry id (an entry without one keys as 0), removed one at a time, zero quantities, and its items kept across a parcel. */
@RunWith(RobolectricTestRunner::class)
class CartTest {

    private fun cart(json: String) = JsonSupport.getGson().fromJson(json, Cart::class.java)

    @Test
    fun anItemIsRemovedByItsEntryIdAndAnItemWithoutOneKeysAsZero() {
        // With quantities "0.00", 2, 0 and 1, hasZeroQuantities is false; once only the "0.00"
        // entry is left it is true.
        val cart = cart("""{"entries":[{"productId":1,"entryId":7,"quantity":"0.00"},{"productId":2,"entryId":9,"quantity":2},
            {"productId":3,"quantity":0},{"productId":4,"entryId":9,"quantity":1}]}""")
        val first: EntryIdentity = cart.entries[0]
        assertEquals(7L, first.entryId)
        assertEquals(7L, first.parentId)
        assertEquals(1L, cart.entries[0].id)
        assertEquals(0L, cart.entries[2].parentId)
        assertFalse(cart.hasZeroQuantities())

        // Two entries share entryId 9, and each removeItem drops one entry: the first call removes
        // product 2 and leaves product 4.
        cart.removeItem(9)
        assertEquals(listOf(1L, 3L, 4L), cart.entries.map { it.productId })
        cart.removeItem(9)
        // The second 9 removes product 4, and product 3, which has no entryId, goes out on 0.
        cart.removeItem(0)
        assertEquals(listOf(1L), cart.entries.map { it.productId })
        assertTrue(cart.hasZeroQuantities())
        // isEmpty4 stays false while one entry remains, even though its quantity is zero.
        assertFalse(cart.isEmpty4())
    }

    @Test
    fun itemsSurviveAParcel() {
        val cart = cart("""{"entries":[{"productId":5,"entryId":11,"variantId":3,"quantity":1.5,"name":"Day ticket","description":"Zone A",
            "price":4.20,"icon":"ticket"},{"productId":6,"quantity":1}]}""")
        val parcel = Parcel.obtain()
        cart.writeToParcel(parcel, 0)
        // The parcel is rewound to position 0 so CREATOR reads from the start.
        parcel.setDataPosition(0)
        val copy = Cart.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        val item = copy.entries[0]
        // After the round trip, label4 carries the icon value, value3 the price and linkedId the
        // variantId.
        assertEquals(listOf("Day ticket", "Zone A", "ticket"), listOf(item.name, item.description, item.label4))
        assertEquals(BigDecimal("4.20"), item.value3)
        assertEquals(BigDecimal("1.5"), item.quantity)
        assertEquals(11L, item.entryId)
        assertEquals(3L, item.linkedId)
        // An entry without entryId keeps a null entryId through the parcel and still keys as 0.
        assertNull(copy.entries[1].entryId)
        assertEquals(0L, copy.entries[1].parentId)
    }
}
