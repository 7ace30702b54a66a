package eu.pelravex.vas.places3

import com.google.gson.Gson
import eu.pelravex.vas.list.Section
import org.junit.Assert.assertEquals
import org.junit.Test

/** A place's sections are shown description first, then the products list, then the rest. */
class SectionOrderComparatorTest {

    @Test
    fun theDescriptionComesBeforeTheProductsAndTheRest() {
        val sections = listOf("MAP", "PRODUCTS_LIST", "DESCRIPTION").map { Gson().fromJson("{\"type\":\"$it\"}", Section::class.java) }
        assertEquals(listOf("DESCRIPTION", "PRODUCTS_LIST", "MAP"), sections.sortedWith(SectionOrderComparator()).map { it.pricing.name })
    }
}
