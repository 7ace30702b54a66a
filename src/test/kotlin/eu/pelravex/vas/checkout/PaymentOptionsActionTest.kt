/*
 * Runs PaymentOptionsAction twice against an order paid by BLIK, first with BLIK selected and then
 * with CARD, recording sent requests and checkout steps.
 */
package eu.pelravex.vas.checkout

import app.json.JsonSupport
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.vas.checkout2.MethodCodeRequest
import eu.pelravex.vas.checkout2.OrderDetails
import eu.pelravex.vas.checkout2.ExtendedOrderDetails
import eu.pelravex.vas.checkout2.PaymentMethod2
import eu.pelravex.vas.checkout2.PaymentMethods
import eu.pelravex.vas.checkout3.CheckoutStep
import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.entity.ResponseHeader
import eu.pelravex.vas.query.ResultSubscriberFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import storage.StorageAccess

/** Checkout payment step: the method already on the order just moves on; another method is sent for the order. */
class PaymentOptionsActionTest {

    @Test
    fun onlyAChangedMethodIsSent() {
        val gson = JsonSupport.getGson()
        val order = ExtendedOrderDetails().apply {
            setHeader(ResponseHeader(0))
            // The order's current method is read from the methodCode in PaymentInfo.
            addStatus(QueryResult("order", 0, null, mutableMapOf<String, Any>("PaymentInfo" to gson.fromJson("""{"methodCode":"BLIK"}""", PaymentMethod2::class.java))))
        }
        // A var, so the selection can change between runs.
        var selected = gson.fromJson("""{"code":"BLIK"}""", PaymentMethods.PaymentMethod2::class.java)
        val steps = mutableListOf<CheckoutStep>()
        val sent = mutableListOf<MethodCodeRequest>()
        val action = PaymentOptionsAction(ResultSubscriberFactory<MethodCodeRequest, OrderDetails> { ValueAction { sent += it } },
            { 42L }, { selected }, { order }, { steps += it })

        // The same code as the order sends no request and only adds the PAYMENT_OPTIONS step.
        action.execute()
        selected = gson.fromJson("""{"code":"CARD"}""", PaymentMethods.PaymentMethod2::class.java)
        // A different code sends a request and adds no step.
        action.execute()

        val written = mutableMapOf<String, Any?>()
        // Writes the request into a recording storage so its keys can be read.
        sent.single().accept(object : StorageAccess {
            override fun putValue(key: String, value: Any?): StorageAccess { written[key] = value; return this }
            override fun getValue(key: String): Any? = written[key]
        })
        assertEquals(listOf(CheckoutStep.PAYMENT_OPTIONS), steps)
        // The request carries the order id from the 42 supplier and the newly selected code.
        assertEquals(mapOf("OrderID" to 42L, "MethodCode" to "CARD"), written)
    }
}
