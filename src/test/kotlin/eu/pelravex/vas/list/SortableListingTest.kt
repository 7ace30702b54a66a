/*
 * Parses JSON into ArticleOptions and CartState with a plain Gson and checks the values their
 * accessors derive. For the options these are the default sort mode, lookup by id and the loaded
 * state. For the cart they are the price, the delivery threshold and the order flag.
 */
package eu.pelravex.vas.list

import com.google.gson.Gson
import eu.pelravex.vas.article2.ArticleOptions
import eu.pelravex.vas.cart.CartState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class SortableListingTest {

    /**
     * A plain Gson is used, so JSON field names map straight onto the fields.
     */
    private val gson = Gson()

    @Test
    fun theDefaultSortModeIsTheFirstItemAndModesAreFoundById() {
        val listing = gson.fromJson(
            """{"sortModes":[{"id":1,"name":"Name"},{"id":2,"name":"Price","default":true}]}""",
            ArticleOptions::class.java
        )
        assertTrue(listing.isLoaded)
        // firstItem is the mode flagged default, id 2, even though mode 1 comes first in the list.
        assertEquals(2L, listing.firstItem!!.id)
        assertEquals("Name", listing.getItemById(1L)!!.name)
        // An unknown id gives null.
        assertNull(listing.getItemById(3L))
        assertEquals(2, listing.items.size)
    }

    @Test
    fun withoutADefaultModeTheListingIsNotLoaded() {
        val listing = gson.fromJson("""{"sortModes":[{"id":1,"name":"Name"}]}""", ArticleOptions::class.java)
        assertNull(listing.firstItem)
        // With no mode flagged default, firstItem is null and isLoaded is false, even though a
        // mode is present.
        assertFalse(listing.isLoaded)
    }

    @Test
    fun cartSummaryPriceIsTheGrossTotalAndItsAmountTheDeliveryThreshold() {
        val state = gson.fromJson("""{"priceGross":12.50,"deliveryFrom":40,"orderEnabled":true}""", CartState::class.java)
        assertEquals(BigDecimal("12.50"), state.price)
        // value3 carries deliveryFrom, and price carries priceGross with its scale of 2 kept.
        assertEquals(BigDecimal("40"), state.value3)
        assertTrue(state.isOrderEnabled)
    }
}
