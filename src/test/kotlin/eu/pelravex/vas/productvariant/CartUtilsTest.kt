/*
 * Exercises CartUtils' two helpers with plain data. Ticket entries are built from a SeatData and a
 * sparse array mapping variant id to quantity, and the count comes from a Cart parsed from JSON
 * with the shared Gson.
 */
package eu.pelravex.vas.productvariant

import app.collections3.ParcelableLongSparseArray
import app.json.JsonSupport
import eu.pelravex.vas.impl.cart.Cart
import eu.pelravex.vas.purchase.ProductPurchase
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** Seat tickets: one purchase per selected variant of the seat's product, with the seat's position; a cart's ticket count sums whole quantities. */
class CartUtilsTest {

    @Test
    fun eachSelectedVariantBecomesAPurchaseOfTheSeat() {
        val seat = SeatData("R3/S7", 40L, "Row 3, seat 7")
        val selected = ParcelableLongSparseArray<BigDecimal>().apply {
            put(5L, BigDecimal("2"))
            put(8L, BigDecimal.ONE)
        }
        // Each purchase carries the seat's position under position and its name under
        // position_name, and the product id 40 comes from the seat.
        val params = mapOf<String, Any>("position" to "R3/S7", "position_name" to "Row 3, seat 7")

        assertEquals(listOf(ProductPurchase(40L, BigDecimal("2"), 5L, params), ProductPurchase(40L, BigDecimal.ONE, 8L, params)),
            CartUtils.buildTicketEntries(seat, selected))
        assertEquals(emptyList<ProductPurchase>(), CartUtils.buildTicketEntries(seat, ParcelableLongSparseArray()))
    }

    @Test
    fun theTicketCountSumsWholeQuantities() {
        val cart = JsonSupport.getGson().fromJson("""{"entries":[{"productId":1,"quantity":2.5},{"productId":2},{"productId":3,"quantity":1}]}""", Cart::class.java)
        // The 2.5 counts as 2, the entry without a quantity adds nothing and the 1 adds 1, giving
        // 3.
        assertEquals(3, CartUtils.getTotalQuantity(cart))
    }
}
