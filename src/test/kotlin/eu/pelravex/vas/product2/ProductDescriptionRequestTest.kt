/*
 * Checks that ProductDescriptionRequest copies both ids of the Availability it wraps into its
 * ProductDescription query. An anonymous Availability answers 12 and 3, and those values come back
 * under ProductID and SectionID.
 */
package eu.pelravex.vas.product2

import eu.pelravex.vas.availability.Availability
import eu.pelravex.vas.entity.ScreenType2
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductDescriptionRequestTest {

    @Test
    fun asksForTheSectionOfTheProduct() {
        val section = object : Availability {
            override fun getProductId() = 12L
            override fun getSectionId() = 3L
        }
        val query = ProductDescriptionRequest(section).findQuery(ScreenType2.ProductDescription.getName())
        assertEquals(12L, query.getValue("ProductID"))
        assertEquals(3L, query.getValue("SectionID"))
    }
}
