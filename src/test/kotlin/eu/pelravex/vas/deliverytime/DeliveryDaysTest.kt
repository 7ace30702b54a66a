package eu.pelravex.vas.deliverytime

import app.json.JsonSupport
import org.junit.Assert.assertEquals
import org.junit.Test

/** Delivery days as the server sends them: each range map becomes a slot; a missing start is hour 0, fractions are cut. */
class DeliveryDaysTest {

    @Test
    fun eachRangeBecomesASlotWithItsHoursAndAvailability() {
        val days = JsonSupport.getGson().fromJson("""{"days":[{"ranges":[
            {"dictionary":{"Start":{"int":"8"},"End":{"int":"10"},"Available":{"bool":"true"}}},
            {"dictionary":{"End":{"real":"12.9"},"Available":{"bool":"false"}}}]}]}""", DeliveryDays::class.java)

        val slots = days.days.single().slots
        assertEquals(listOf(8 to 10, 0 to 12), slots.map { it.price.fromHour to it.price.toHour })
        assertEquals(listOf(true, false), slots.map { it.isReady })
    }
}
