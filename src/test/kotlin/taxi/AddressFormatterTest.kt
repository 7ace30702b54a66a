package taxi

import com.dorrebex.android.logic.event.EventFilter
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.location3.PostalLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The taxi address line: street, building number and town; the town in the street's slot when the
 * filter takes the location (window filter and an empty street).
 */
@RunWith(RobolectricTestRunner::class)
class AddressFormatterTest {
    private fun format(location: PostalLocation, windowAccepts: Boolean): String =
        AddressFormatter.create(object : EventFilter<PostalLocation> {
            override fun accepts(event: PostalLocation) = windowAccepts
        }, Functions.identity<PostalLocation>()).convert(location).text

    @Test
    fun streetBuildingAndTownOrTheTownInTheStreetSlotWhenTheFilterTakesIt() {
        assertEquals("Main 5, Springfield", format(PostalLocation("Main", "5", "Springfield", null, true), false))
        assertEquals("Springfield 5", format(PostalLocation("", "5", "Springfield", null, true), true))
    }
}
