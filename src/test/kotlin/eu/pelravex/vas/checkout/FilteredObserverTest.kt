package eu.pelravex.vas.checkout

import app.json.JsonSupport
import eu.pelravex.vas.checkout2.DeliveryMethods
import eu.pelravex.vas.checkout2.OrderDetails2
import eu.pelravex.vas.checkout2.PaymentMethods
import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.entity.ResponseHeader
import org.junit.Assert.assertEquals
import org.junit.Test

/** Checkout delivery step (OrderDeliveryRequests.withSimpleDiff): the order screen refreshes only when delivery mode or payment methods changed. */
class FilteredObserverTest {

    /**
     * The order answer carries only the two fields being compared: the delivery flag and the
     * payment methods' version.
     */
    private fun order(delivery: Boolean, version: Int) = OrderDetails2().apply {
        setHeader(ResponseHeader(0))
        addStatus(QueryResult("order", 0, null, mutableMapOf<String, Any?>()))
        availableDeliveryMethods = JsonSupport.getGson().fromJson("""{"hasOrderDelivery":$delivery}""", DeliveryMethods::class.java)
        availablePaymentMethods = JsonSupport.getGson().fromJson("""{"version":$version}""", PaymentMethods::class.java)
    }

    @Test
    fun onlyAChangedOrderRefreshesTheScreen() {
        val events = mutableListOf<String>()
        // Starts with order(false, 1) as the previous answer.
        val listener = OrderDeliveryRequests.withSimpleDiff<OrderDetails2, OrderDetails2>({ events += "result" }, { events += "refresh" }, order(false, 1))
        // This answer is unchanged from the start, so only the result callback runs.
        listener.onResult(order(false, 1))
        // A new payment version counts as a change.
        listener.onResult(order(false, 2))
        // So does a changed delivery flag.
        listener.onResult(order(true, 1))
        // Each changed answer refreshes before passing the result on, giving result, refresh,
        // result, refresh, result.
        assertEquals(listOf("result", "refresh", "result", "refresh", "result"), events)
    }
}
