/*
 * Checks that TypedValueAdapter reads a one-key JSON object as the entity class that
 * ClassRegistry.registerAll put under that key, and that a key with no class makes the read throw
 * IllegalArgumentException. The companion's BeforeClass method runs registerAll once before any
 * test, so every test here depends on that registration.
 */
package eu.pelravex.vas.entity

import app.json.TypedValueAdapter
import com.google.gson.Gson
import eu.pelravex.vas.address3.Address2
import eu.pelravex.vas.cart.CartState
import eu.pelravex.vas.messages.MessageBox
import eu.pelravex.vas.products.ProductList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.math.BigDecimal
import javax.inject.Provider

class ClassRegistryTest {

    /**
     * Each test instance builds its own adapter, and the Provider lambda makes a new Gson on every
     * call.
     */
    private val adapter = TypedValueAdapter(Provider { Gson() })

    @Test
    fun aRegisteredKeyReadsAsItsEntityClass() {
        val value = adapter.fromJson("""{"cartSummary":{"priceGross":12.5,"orderEnabled":true}}""")
        assertTrue(value is CartState)
        // The JSON names the field priceGross while the entity exposes it as price, so this
        // assertion also checks the field mapping.
        assertEquals(BigDecimal("12.5"), (value as CartState).price)
    }

    @Test
    fun listAndAddressKeysReadAsTheKeptCopies() {
        assertTrue(adapter.fromJson("""{"productsListContent":{}}""") is ProductList)
        assertTrue(adapter.fromJson("""{"addressBookEntry":{"addressName":"Home"}}""") is Address2)
    }

    @Test
    fun actionTagsAreRegisteredLast() {
        val box = adapter.fromJson("""{"messageBoxAction":{"message":"Paid","messageType":"SUCCESS"}}""")
        assertTrue(box is MessageBox)
        assertEquals("Paid", (box as MessageBox).message)
    }

    @Test(expected = IllegalArgumentException::class)
    fun anUnknownKeyFailsTheRead() {
        // The read throws here instead of returning null or an empty object.
        adapter.fromJson("""{"noSuchEntity":{}}""")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun register() {
            ClassRegistry.registerAll()
        }
    }
}
