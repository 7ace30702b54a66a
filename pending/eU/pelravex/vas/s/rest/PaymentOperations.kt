/*
 * Wraps a provider as a PaymentApi and builds two PaymentService operations, one reading payment
 * details and one sending an execution report, both keyed by a customer id and creator id.
 */
package eu.pelravex.vas.s.rest

import com.dorrebex.android.restcommunication.ServiceCallFactoryProvider
import eu.pelravex.vas.topups.api.model.PaymentExecutionReportRequest
import retrofit2.Call
import pl.soltenix.wallet.ui.payment.PaymentService

fun ServiceCallFactoryProvider<Call<*>>.createPaymentApi(): PaymentApi {
    return object : PaymentApi, ServiceCallFactoryProvider<Call<*>> by this {}
}

fun PaymentApi.getPaymentDetails(
    customerId: suspend () -> Long,
    creatorId: suspend () -> String,
) = serviceCallFactory.createOperation(
    PaymentService::class.java,
) { api, _: Any ->
    api.paymentDetails(
        customerId = customerId(),
        creatorId = creatorId(),
    )
}

/**
 * As with getPaymentDetails, the suppliers run in argument order inside the block, and its Any
 * argument is unused.
 */
fun PaymentApi.notifyExecutionReport(
    customerId: suspend () -> Long,
    creatorId: suspend () -> String,
    createData: suspend () -> PaymentExecutionReportRequest,
) = serviceCallFactory.createOperation(
    PaymentService::class.java,
) { api, _: Any ->
    api.executionReport(
        customerId = customerId(),
        creatorId = creatorId(),
        request = createData(),
    )
}
