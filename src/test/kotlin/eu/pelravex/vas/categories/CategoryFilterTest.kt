package eu.pelravex.vas.categories

import app.json.JsonSupport
import org.junit.Assert.assertEquals
import org.junit.Test

/** A saved category filter from the server: its category is rebuilt from id and name, and moving it to another context keeps category, filter and values. */
class CategoryFilterTest {

    @Test
    fun theCategoryIsRebuiltAndAMovedFilterKeepsItsValues() {
        val filter = JsonSupport.getGson().fromJson("""{"categoryId":12,"categoryName":"Parking zones","filterId":3,
            "filterValues":{"zone":{"str":"A"}}}""", CategoryFilter::class.java)

        assertEquals(12L to "Parking zones", filter.category.id to filter.category.name)
        val moved = filter.setOperation(null) as CategoryFilter
        assertEquals(mapOf("zone" to "A"), moved.filterValues)
        assertEquals(3L, moved.filterId)
        assertEquals(filter, moved)
    }
}
