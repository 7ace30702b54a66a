/*
 * Checks that PlaceDescriptionRequest.fromSection puts the place id in the request's context and
 * the section id under SectionID in the PlaceDescription query.
 */
package eu.pelravex.vas.places2

import eu.pelravex.vas.availability.PlaceSectionId
import eu.pelravex.vas.entity.ScreenType2
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaceDescriptionRequestTest {

    @Test
    fun asksForTheSectionOfThePlace() {
        val request = PlaceDescriptionRequest.fromSection(PlaceSectionId(12L, 3L))
        assertEquals(12L, request.placeContext)
        assertEquals(3L, request.findQuery(ScreenType2.PlaceDescription.getName()).getValue("SectionID"))
    }
}
