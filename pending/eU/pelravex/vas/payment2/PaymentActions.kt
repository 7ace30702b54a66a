/*
 * Gathers the payment flow's small pieces in one place. One factory wraps a failed action in a
 * throwable exception. The others are data classes that carry the parameters for the auth-code,
 * token, order-status, payment-details and execution-report requests.
 */
package eu.pelravex.vas.payment2

import auth.AuthParameters
import com.dorrebex.android.actions.impl.ActionFinished
import com.dorrebex.android.restcommunication.RestResult
import com.dorrebex.android.restcommunication.results.OperationResultAction
import eu.pelravex.vas.topups.ActionFinishedException
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus

object PaymentActions {
    /**
     * Wraps a failed `ActionFinished` in `ActionFinishedException` so the failure can be thrown or
     * passed as a `Throwable`.
     */
    fun createPaymentOperation(failure: ActionFinished<OperationResultAction<*>, RestResult>): ActionFinishedException =
        ActionFinishedException(failure)

    data class GetAuthCodeParams(val purpose: String, val authParameters: AuthParameters)

    data class GetOrderStatusParams(val serviceId: String, val orderId: String, val userToken: String)

    data class GetPaymentDetailsParams(val token: String, val paymentId: Long)

    data class GetTokenParams(val authParameters: AuthParameters)

    data class NotifyExecutionReportParams(val paymentStatus: PaymentStatus, val paymentId: Long, val userToken: String)
}
