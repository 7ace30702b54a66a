package eu.pelravex.vas.offer

import eu.pelravex.vas.entity.QueryBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Offer search request: the phrase travels inside the filters the query carries; without filters it is dropped. */
class OfferCodeSearchParamsTest {

    private fun query(params: OfferCodeSearchParams) = OfferData(params).items[0] as QueryBase

    @Test
    fun thePhraseGoesIntoTheFiltersOrIsDropped() {
        val query = query(OfferCodeSearchParams("tickets", mutableMapOf<String, Any?>("town" to "Krakow"), 5, "jazz"))
        assertEquals(listOf("tickets", mapOf("town" to "Krakow", "phrase" to "jazz"), 5),
            listOf(query.getValue("OfferCode"), query.getValue("Filters"), query.getValue("ItemsLimitInSubcategory")))
        assertNull(query(OfferCodeSearchParams("tickets", null, 5, "jazz")).getValue("Filters"))
    }
}
