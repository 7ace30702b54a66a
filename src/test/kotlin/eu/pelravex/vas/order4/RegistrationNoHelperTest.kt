/*
 * Builds product structures from JSON parameter-group lists, and ParkingTimeItems around purchase
 * parcels. It checks getRegistrationNames on a nullable ProductStructure, which reads the names of
 * the REGISTRATION_NO options. It also checks getRegistrationNo on a time item, which reads the
 * purchase's value under that same key.
 */
package eu.pelravex.vas.order4

import app.json.JsonSupport
import com.dorrebex.android.toolkit.model.Named
import eu.pelravex.vas.functional.Optional
import eu.pelravex.vas.product3.ParamGroupList
import eu.pelravex.vas.product3.ProductStructure
import eu.pelravex.vas.productoptions.ProductOptionParcel
import eu.pelravex.vas.purchase.ProductPurchase
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The parking order's registration check: the plate typed for the time item against the zone's REGISTRATION_NO options. */
class RegistrationNoHelperTest {

    /**
     * Each string becomes one ParamGroupList; the structure's variant list stays empty.
     */
    private fun structure(vararg groupLists: String) =
        ProductStructure(groupLists.map { JsonSupport.getGson().fromJson(it, ParamGroupList::class.java) }, emptyList())

    private fun timeItem(parcel: ProductOptionParcel?) =
        ParkingTimeItem(parcel, Named { "1 h" }, Optional.empty(), BigDecimal.ONE, true)

    @Test
    fun theZonesKnownPlatesAndTheTypedPlate() {
        val zone = structure(
            """{"items":[{"tag":"TIME","options":[{"name":"1 h"}]},
                {"tag":"REGISTRATION_NO","options":[{"name":"WA 12345"},{"code":"none"},{"name":"KR 777"}]}]}""")
        // The option that has a code but no name is left out, and options of other groups such as
        // TIME are ignored.
        assertEquals(listOf("WA 12345", "KR 777"), zone.getRegistrationNames())

        val twice = structure("""{"items":[{"tag":"REGISTRATION_NO","options":[{"name":"A"}]}]}""",
            """{"items":[{"tag":"REGISTRATION_NO","options":[{"name":"B"}]}]}""")
        // When two group lists each hold a REGISTRATION_NO group, no names come back at all.
        assertEquals(emptyList<String>(), twice.getRegistrationNames())
        // A null structure gives an empty list.
        assertEquals(emptyList<String>(), (null as ProductStructure?).getRegistrationNames())

        val typed = ProductOptionParcel(ProductPurchase(5L, BigDecimal.ONE, null, mapOf<String, Any>("REGISTRATION_NO" to "KR 777")), null, null)
        assertEquals("KR 777", timeItem(typed).getRegistrationNo())
        // A purchase without the key, or no parcel at all, gives an empty string rather than null.
        assertEquals("", timeItem(ProductOptionParcel(ProductPurchase(5L, BigDecimal.ONE, null, emptyMap()), null, null)).getRegistrationNo())
        assertEquals("", timeItem(null).getRegistrationNo())
    }
}
