package eu.pelravex.vas.checkout2

import app.json.JsonSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar

/** An order's delivery as the server sends it: the delivery-time map becomes the delivery window; no discount reads as an empty one. */
class OrderDeliveryInfoTest {

    @Test
    fun theDeliveryTimeMapBecomesTheWindowAndAMissingDiscountIsEmpty() {
        val info = JsonSupport.getGson().fromJson("""{"delivery":{"methodCode":"COURIER","deliveryTime":{
            "START_DATE":{"dt":"2026-12-16T10:00:00"},"END_DATE":{"dt":"2026-12-16T12:30:00"}}}}""", OrderDeliveryInfo::class.java)

        val window = info.delivery.deliveryTimes
        assertEquals(10 to 12, window.from.get(Calendar.HOUR_OF_DAY) to window.to.get(Calendar.HOUR_OF_DAY))
        assertNull(info.discountInfo.discountedPrice)
        assertNull(JsonSupport.getGson().fromJson("""{"delivery":{"methodCode":"PICKUP"}}""", OrderDeliveryInfo::class.java).delivery.deliveryTimes)
    }
}
