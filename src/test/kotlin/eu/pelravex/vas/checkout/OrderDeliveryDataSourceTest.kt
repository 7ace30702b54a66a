/*
 * Subscribes to OrderDeliveryDataSource and completes the address save by hand, then checks that
 * suggestions for the order are fetched, stored in the order and passed on before the subscriber
 * hears.
 */
package eu.pelravex.vas.checkout

import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.vas.address2.Address2
import eu.pelravex.vas.checkout2.DeliveryAddresses
import eu.pelravex.vas.checkout2.ExtendedOrderDetails
import eu.pelravex.vas.checkout2.OrderAddressSuggestions
import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.entity.ResponseHeader
import eu.pelravex.vas.query.ResultSubscriberFactory
import operation.binding.ResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class OrderDeliveryDataSourceTest {

    @Test
    fun `a saved address reloads the order's address suggestions into the order`() {
        val delivery = DeliveryAddresses()
        val suggestions = OrderAddressSuggestions().apply {
            setHeader(ResponseHeader(0))
            addStatus(QueryResult("suggestions", 0, null, mutableMapOf<String, Any>("DeliveryAddressSuggestions" to delivery)))
        }
        val order = ExtendedOrderDetails().apply {
            setHeader(ResponseHeader(0))
            addStatus(QueryResult("order", 0, null, mutableMapOf<String, Any>()))
        }
        val asked = mutableListOf<Long>()
        // Suggestion source that records the order id it is asked for and answers at once with the
        // prepared suggestions.
        val suggestionSource = ResultSubscriberFactory<Long, OrderAddressSuggestions> { listener ->
            ValueAction<Long> { asked += it; listener.onResult(suggestions) }
        }
        var saved: ResultListener<in Any>? = null
        // Keeps the save listener so the test can complete the save.
        val addressBook = ResultSubscriberFactory<Address2, Any> { listener -> saved = listener; ValueAction<Address2> { } }
        val seen = mutableListOf<Any?>()

        OrderDeliveryDataSource(addressBook, suggestionSource, { seen += it }, { order }, { 42L }).subscribe { seen += "done:$it" }
        saved!!.onResult("address saved")

        // The order id comes from the 42 supplier.
        assertEquals(listOf(42L), asked)
        // The suggestions reach the third constructor action before the subscriber receives null.
        assertEquals(listOf(suggestions, "done:null"), seen)
        // The delivery suggestions object from the answer is stored in the order as it is.
        assertSame(delivery, order.deliveryAddressSuggestions)
    }
}
