/*
 * Builds ShopSettings from code/value pairs supplied by a minimal NamedSource and checks the
 * parsed values. It then checks what createDefault() gives when there are no settings at all.
 */
package eu.pelravex.vas.context

import eu.pelravex.vas.matchers.NamedSource
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.math.RoundingMode

/** A shop's settings from the server's name/value list: flags, numbers, the location types and the price rounding are read, missing ones take their defaults. */
class ShopSettingsTest {

    /**
     * getText returns the setting's code and getValue its raw text, which is the pair
     * ShopSettings.create reads.
     */
    private class Setting(private val code: String, private var value: String?) : NamedSource {
        override fun getText() = code
        override fun getValue() = value
        override fun setValue(value: String?) { this.value = value }
    }

    @Test
    fun serverSettingsAreReadAndMissingOnesDefaulted() {
        val shop = ShopSettings.create("PLN", listOf(Setting("cart_mode", "true"), Setting("splash_duration", "5"),
            Setting("prices_rounding_mode", "2"), Setting("location_types", "TOWN_CHOICE GEOLOCATION"), Setting("max_products_count", "10")))
        // Per these expectations, "2" maps to HALF_UP and the space-separated location types
        // become two modes in their listed order. "10" becomes BigDecimal 10, and the unset
        // maxProductsRating falls back to 100.
        assertEquals(listOf<Any>(true, 5, RoundingMode.HALF_UP, listOf(LocationMode.TOWN_CHOICE, LocationMode.GEOLOCATION), BigDecimal("10"), 100),
            listOf(shop.isCartMode, shop.splashDuration, shop.pricesRoundingMode, shop.locationTypes, shop.maxProductsCount, shop.maxProductsRating))
        val plain = ShopSettings.createDefault()
        // With no settings, cart mode is off, rounding is HALF_EVEN and no location types are
        // present.
        assertEquals(listOf<Any>(false, RoundingMode.HALF_EVEN, false), listOf(plain.isCartMode, plain.pricesRoundingMode, plain.hasLocationTypes()))
    }
}
