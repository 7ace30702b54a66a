package eu.pelravex.vas.order4

import eu.pelravex.vas.entity.QueryBase
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** Parking stop request: only the timing the user chose (minutes or a time) goes with the order id. */
class ParkingRequestMapperTest {

    private fun query(timing: TimingParams) = ParkingRequestMapper.INSTANCE.convert(timing).request.items[0] as QueryBase

    @Test
    fun onlyTheChosenTimingIsSent() {
        val inMinutes = query(TimingParams.ofMinutes(42L, 15))
        assertEquals(listOf<Any?>(42L, mapOf("interval" to 15)), listOf(inMinutes.getValue("OrderID"), inMinutes.getValue("params")))
        val at = Calendar.getInstance()
        assertEquals(mapOf("date" to at), query(TimingParams.ofTime(42L, at)).getValue("params"))
    }
}
