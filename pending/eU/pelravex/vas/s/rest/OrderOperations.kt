/*
 * Wraps a provider as an OrderApi and builds an OrderService operation that reads order status;
 * the creator, payment and order ids are each fetched by calling their supplier inside the
 * operation block.
 */
package eu.pelravex.vas.s.rest

import com.dorrebex.android.restcommunication.ServiceCallFactoryProvider
import retrofit2.Call
import service.OrderService

fun ServiceCallFactoryProvider<Call<*>>.createOrderApi(): OrderApi {
    return object : OrderApi, ServiceCallFactoryProvider<Call<*>> by this {}
}

fun OrderApi.getOrderStatus(
    creatorId: suspend () -> String,
    paymentId: suspend () -> String,
    orderId: suspend () -> String,
) = serviceCallFactory.createOperation(
    OrderService::class.java,
) { api, _: Any ->
    api.orderStatus(
        creatorId = creatorId(),
        paymentId = paymentId(),
        orderId = orderId(),
    )
}
