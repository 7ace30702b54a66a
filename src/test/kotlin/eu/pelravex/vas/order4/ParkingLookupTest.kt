/*
 * Checks that ParkingLookup.findItemByNullableId picks the variant with the requested id from a
 * structure's variants, and returns null for an unknown id or a null id.
 */
package eu.pelravex.vas.order4

import eu.pelravex.vas.product3.ProductStructure
import eu.pelravex.vas.product3.Variant
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ParkingLookupTest {

    private fun variant(id: Long?) = Variant("zone", id, null, false, true, emptyList(), emptyList(), emptyList())

    @Test
    fun findsTheVariantByIdAndSkipsVariantsWithoutId() {
        val wanted = variant(7L)
        // The variant with a null id comes first, and the lookup passes over it.
        val struct = ProductStructure(emptyList(), listOf(variant(null), variant(3L), wanted))
        assertSame(wanted, ParkingLookup.findItemByNullableId(struct, 7L))
        assertNull(ParkingLookup.findItemByNullableId(struct, 8L))
        // A null id matches nothing, not even the variant whose id is null.
        assertNull(ParkingLookup.findItemByNullableId(struct, null))
    }
}
