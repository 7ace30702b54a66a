/*
 * Parses parameter groups from JSON with the app's Gson and builds zone variants that carry chosen
 * properties. It then checks buildFixedPriceOptions on ParamGroupList, and isFixedPrice and
 * fixedPriceKey on Variant.
 */
package eu.pelravex.vas.order4

import app.json.JsonSupport
import eu.pelravex.vas.product3.ParamGroupList
import eu.pelravex.vas.product3.Variant
import eu.pelravex.vas.property.SimpleProperty
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** A parking zone with a fixed price: the zone's "fixed_price" flag, and the one time option submitted without a picker. */
class FixedPriceHelperTest {

    private fun groups(json: String) = JsonSupport.getGson().fromJson(json, ParamGroupList::class.java)

    /**
     * Only the property list changes between zones; every other constructor argument is the same
     * each time.
     */
    private fun zone(vararg properties: SimpleProperty<*>) =
        Variant("zone", 1L, null, false, true, emptyList(), emptyList(), properties.toList())

    @Test
    fun theOnlyOptionOfAllGroupsIsTheFixedPriceOption() {
        // The group without options is passed over, so the second group's single option is the one
        // found.
        val one = groups("""{"items":[{"tag":"empty"},{"tag":"time","options":[{"code":"60","name":"1 h"}]}]}""")
        val fixed = one.buildFixedPriceOptions()
        assertTrue(fixed.isPresent)
        // assertSame shows the pair holds the parsed group and option themselves, not equal
        // copies.
        assertSame(one.items[1], fixed.orElseThrow().first)
        assertSame(one.items[1].options[0], fixed.orElseThrow().second)

        // Options spread over two groups, or a single group with an empty option list, give no
        // fixed-price option.
        val twoGroups = groups("""{"items":[{"tag":"a","options":[{"code":"30"}]},{"tag":"b","options":[{"code":"60"}]}]}""")
        assertFalse(twoGroups.buildFixedPriceOptions().isPresent)
        assertFalse(groups("""{"items":[{"tag":"a","options":[]}]}""").buildFixedPriceOptions().isPresent)
    }

    @Test
    fun aZoneIsFixedPriceOnlyWhenItsFlagIsTrue() {
        val fixed = zone(SimpleProperty("fixed_price", null, true))
        assertTrue(fixed.isFixedPrice())
        assertTrue(fixedPriceKey().accepts(fixed))
        // A false flag and a missing fixed_price property both count as not fixed.
        assertFalse(zone(SimpleProperty("fixed_price", null, false)).isFixedPrice())
        assertFalse(zone().isFixedPrice())
        assertFalse(fixedPriceKey().accepts(zone()))
    }
}
