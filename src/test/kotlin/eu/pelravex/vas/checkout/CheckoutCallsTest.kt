/*
 * Builds the checkout subscription against a request context whose error factory records each
 * call, then takes the listener and converter it registered and drives them directly.
 */
package eu.pelravex.vas.checkout

import app.collect.Converter
import com.calnono.flame.testing.fake
import eu.pelravex.vas.checkout2.DeliveryParams
import eu.pelravex.vas.checkout2.DeliveryRequest
import eu.pelravex.vas.checkout2.OrderDetails2
import eu.pelravex.vas.entity.ActionType
import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.entity.ResponseHeader
import eu.pelravex.vas.query.QueryFactory2
import eu.pelravex.vas.query.RequestContext
import eu.pelravex.vas.query.RequestEvents
import operation.binding.OperationProvider
import operation.binding.ResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CheckoutCallsTest {

    /**
     * Order answer whose submit result carries the given status.
     */
    private fun details(status: Int) = OrderDetails2().apply {
        setHeader(ResponseHeader(0))
        addStatus(QueryResult(ActionType.SUBMIT_ORDER.getName(), status, null, emptyMap<String, Any>()))
    }

    @Test
    fun `each delivery choice is sent uncached as a new request whose result passes the update filter`() {
        // Keeps the latest arguments for each method name; the context answers getErrors,
        // getEvents and getListeners with stubs and gives null for everything else.
        val calls = mutableMapOf<String, Array<out Any?>>()
        val errors = fake<QueryFactory2> { name, args -> calls[name] = args; null }
        val events = fake<RequestEvents> { _, _ -> null }
        val listeners = fake<OperationProvider<*, *>> { _, _ -> null }
        val context = fake<RequestContext> { name, _ ->
            when (name) { "getErrors" -> errors; "getEvents" -> events; "getListeners" -> listeners; else -> null }
        }
        val seen = mutableListOf<String>()
        CheckoutCalls.createSubscription(context, { _, _, _ -> }, { seen += "other" }, { seen += "retry" }, { seen += "expired" },
            { seen += "error" }, { _, _, _ -> }, { seen += "shown" })

        // executeSilently receives the listener as its second argument and the converter as its
        // third.
        val (_, listener, converter) = calls.getValue("executeSilently")
        @Suppress("UNCHECKED_CAST")
        assertTrue((converter as Converter<DeliveryParams, Any>).convert(DeliveryParams(7, "courier", null, null, null)) is DeliveryRequest)
        @Suppress("UNCHECKED_CAST")
        listOf(0, 3, 4).forEach { (listener as ResultListener<OrderDetails2>).onResult(details(it)) }
        assertEquals(listOf("shown", "retry", "expired"), seen)
        // No other method of the error factory is called.
        assertEquals(setOf("executeSilently"), calls.keys)
    }
}
