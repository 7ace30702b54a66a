package eu.pelravex.vas.checkout

import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.vas.checkout2.DeliveryAddresses
import eu.pelravex.vas.checkout2.ExtendedOrderDetails
import eu.pelravex.vas.checkout2.OrderAddressSuggestions
import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.entity.ResponseHeader
import eu.pelravex.vas.query.ResultSubscriberFactory
import operation.binding.ResultListener
import order.HasNumber
import org.junit.Assert.assertEquals
import org.junit.Test

/** Checkout: an order result asks for address suggestions of that order; they are stored in the order before the suggestion list and the screen hear of them. */
class OrderResultHandlerTest {

    /**
     * Gives a response an OK header and one result holding the given values.
     */
    private fun <R : eu.pelravex.vas.entity.QueryResponse> answered(response: R, values: Map<String, Any>) = response.apply {
        setHeader(ResponseHeader(0))
        addStatus(QueryResult("ORDER", 0, null, values.toMutableMap()))
    }

    @Test
    fun anOrderResultFetchesItsSuggestionsAndStoresThemFirst() {
        val billing = DeliveryAddresses()
        val delivery = DeliveryAddresses()
        val suggestions = answered(OrderAddressSuggestions(), mapOf("BillingAddressSuggestions" to billing, "DeliveryAddressSuggestions" to delivery))
        // The order starts with no suggestions, so only the handler can fill them in.
        val order = answered(ExtendedOrderDetails(), emptyMap())
        val asked = mutableListOf<Long>()
        val heard = mutableListOf<String>()
        // Records the order number it is asked for and answers at once with both suggestion lists.
        val source = ResultSubscriberFactory<Long, OrderAddressSuggestions> { listener -> ValueAction<Long> { asked += it; listener.onResult(suggestions) } }

        // Each listener checks at call time whether the order already holds its suggestions, so
        // "true" shows they were stored before any listener was told.
        OrderResultHandler(source, ResultListener<Any?> { heard += "screen:" + (order.deliveryAddressSuggestions === delivery) },
            OrderHolder { order }, ValueAction { heard += "suggestions:" + (order.billingAddressSuggestions === billing) }, HasNumber { 77L })
            .onResult("placed")

        // The order number 77 comes from HasNumber, not from the result passed to onResult.
        assertEquals(listOf(77L), asked)
        // The suggestion action is told before the screen listener.
        assertEquals(listOf("suggestions:true", "screen:true"), heard)
    }
}
