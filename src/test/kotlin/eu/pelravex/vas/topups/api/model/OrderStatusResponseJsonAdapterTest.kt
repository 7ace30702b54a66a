package eu.pelravex.vas.topups.api.model

import eu.pelravex.vas.logic.VasServicesModule
import eu.pelravex.vas.s.payment.LocalOrderStatus
import eu.pelravex.vas.s.payment.PaymentStatusMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** Top-up payment status poll: the server's JSON, read by the marketplace's Moshi, becomes the screen's order status. */
class OrderStatusResponseJsonAdapterTest {

    private val adapter = VasServicesModule().createMoshi().adapter(OrderStatusResponse::class.java)

    @Test
    fun aFailureWithUnknownKeysIsReadAndMappedWithoutPath() {
        val response = adapter.fromJson("""{"failure":{"message":"Declined"},"traceId":"x1"}""")!!
        assertEquals(LocalOrderStatus(LocalOrderStatus.LocalOrderState.Failure, null, "Declined"),
            PaymentStatusMapper.toPaymentStatusInfo(response))
    }
}
