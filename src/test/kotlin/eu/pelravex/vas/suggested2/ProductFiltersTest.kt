/*
 * Categories are built with only their tag set and run through both mappers from ProductFilters.
 * convert returns an attribute id for a matching tag prefix and null when no group fits.
 */
package eu.pelravex.vas.suggested2

import app.res.AttrIds
import eu.pelravex.vas.category.DescribedCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Suggested products grouped by category tag prefix; the transport list knows only transport tickets. */
class ProductFiltersTest {

    /**
     * The tag is the sixth constructor argument; everything else is null.
     */
    private fun tagged(tag: String) = DescribedCategory(null, null, null, null, null, tag, null)

    @Test
    fun tagPrefixesPickTheirGroupAndTheTransportMapperKnowsOnlyTickets() {
        val groups = ProductFilters.createCategoryMapper()
        // Words after the prefix do not matter: "PARKINGS CITY" still maps to parkings.
        assertEquals(AttrIds.parkings, groups.convert(tagged("PARKINGS CITY")))
        assertEquals(AttrIds.transportTickets, groups.convert(tagged("TRANSPORT TICKETS BUS")))
        assertNull(groups.convert(tagged("HOTELS")))

        // The default mapper gives null for a TAXI tag.
        assertNull(ProductFilters.createDefaultMapper().convert(tagged("TAXI")))
    }
}
