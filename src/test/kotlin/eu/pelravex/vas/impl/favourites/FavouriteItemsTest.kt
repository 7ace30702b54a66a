/*
 * Parses a favourites answer with the app's shared Gson and checks which display fields each
 * product derives. The description is built from the variant and parameter texts, and the quantity
 * bounds and unit label come from the nested unit and status objects.
 */
package eu.pelravex.vas.impl.favourites

import app.json.JsonSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** Favourite products as the server lists them: variant and parameters joined into the description; quantity bounds from unit and status. */
class FavouriteItemsTest {

    @Test
    fun descriptionJoinsVariantAndParamsAndTheQuantityComesFromUnitAndStatus() {
        // The second product has no variantName, unit or status, so it shows how the description
        // behaves when one part is missing.
        val favourites = JsonSupport.getGson().fromJson("""{"products":[
            {"productId":5,"productName":"Coffee","variantName":"Large","paramsDescription":"oat milk",
             "unit":{"name":"cup","quantityStep":1,"minQuantity":2},"status":{"maxQuantity":4}},
            {"productId":6,"paramsDescription":"XL"}]}""", FavouriteItems::class.java)

        // The first description joins both parts with a comma and a space. The second has no
        // variant, so it is the parameters text alone with no leading separator.
        assertEquals(listOf("Large, oat milk", "XL"), favourites.items.map { it.description })
        val coffee = favourites.items[0]
        val config = coffee.config
        // minQuantity 2 becomes the minimum, status maxQuantity 4 the maximum and quantityStep 1
        // the step. All three are compared as BigDecimal, whose equals also compares scale.
        assertEquals(listOf(BigDecimal(2), BigDecimal(4), BigDecimal.ONE), listOf(config.minimum, config.maximum, config.step))
        // label3 carries the unit's name.
        assertEquals("cup", coffee.label3)
    }
}
