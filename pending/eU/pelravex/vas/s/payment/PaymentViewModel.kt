/*
 * Drives a payment screen through state flows. onFirstActivityOpen resolves a user id, fetches
 * payment details and publishes their parameters. onPaymentFinished then reports the outcome and,
 * unless the payment failed or was aborted, polls the order status before publishing a
 * PaymentStatusResult. All network and platform work comes in as injected functions, so the class
 * keeps only the flows and the call order. Polling reads paymentDetails with a non-null assertion,
 * so onFirstActivityOpen must have succeeded first.
 */
package eu.pelravex.vas.s.payment

import android.os.Parcelable
import authentication.AuthParameters
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus
import eu.pelravex.vas.topups.ActionException
import eu.pelravex.vas.topups.DefaultActionException
import eu.pelravex.vas.topups.api.model.OrderStatusResponse
import eu.pelravex.vas.topups.api.model.PaymentDetailsResponse
import eu.pelravex.vas.util.Logger2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.res.StringIds2

class PaymentViewModel(
        val parameters: MutableStateFlow<Map<String, String?>?>,
        val paymentResult: MutableStateFlow<PaymentStatusResult?>,
        val statusText: MutableStateFlow<String?>,
        val inProgress: MutableStateFlow<Boolean>,
        private val paymentDetails: MutableStateFlow<PaymentDetailsResponse?>,
        private val paymentId: MutableStateFlow<String?>,
        private val timeoutMillis: Long,
        private val userIdResolver: suspend (authParameters: AuthParameters) -> String,
        private val paymentDetailsFetcher: suspend (userId: String, timeoutMillis: Long) -> PaymentDetailsResponse,
        private val paymentFinisher: suspend (PaymentStatus, Long, String?) -> Unit,
        private val orderStatusFetcher: suspend (serviceId: String, orderId: String, paymentId: String?) -> OrderStatusResponse,
        private val eventSender: (message: String, status: Parcelable) -> Unit,
        private val stringProvider: (stringId: Int) -> String
) {
    companion object

    suspend fun onFirstActivityOpen(authParameters: AuthParameters?) {
        Logger2.logWithMessage("Objects", "initOnFirstOpen")
        // Any Exception, including the one thrown for null authParameters, publishes an UNKNOWN
        // result. paymentId is written before the details fetch, so if only the fetch fails,
        // isFirstScreenOpen still returns false.
        try {
            if (authParameters == null) {
                throw ActionException("user not loged-in")
            }
            val userId = userIdResolver(authParameters)
            paymentId.value = userId
            val paymentDetails = paymentDetailsFetcher(userId, timeoutMillis)
            this.paymentDetails.value = paymentDetails
            parameters.value = paymentDetails.parameters
        } catch (ex: Exception) {
            this.paymentResult.value = PaymentStatusResult(PaymentStatus.Type.UNKNOWN, null)
        }
    }

    suspend fun onPaymentFinished(status: PaymentStatus) {
        inProgress.value = true
        val paymentStatus = status.type
        // UNKNOWN statuses skip paymentFinisher. Its failures are swallowed so that the order
        // status is still checked.
        if (paymentStatus != PaymentStatus.Type.UNKNOWN) {
            try {
                paymentFinisher(status, timeoutMillis, paymentId.value)
            } catch (ex: Exception) {
            }
        }
        try {
            // FAILED and ABORTED publish a result without polling the order.
            if (paymentStatus in listOf(PaymentStatus.Type.FAILED, PaymentStatus.Type.ABORTED)) {
                this.paymentResult.value = PaymentStatusResult(paymentStatus, null)
                return
            }
            val orderStatus = getOrderStatus()
            this.paymentResult.value = PaymentStatusResult(paymentStatus, orderStatus)
        } catch (ex: DefaultActionException) {
            eventSender(stringProvider(StringIds2.orderStatusCheckFailed), PaymentStatusHolder(paymentStatus))
        }
    }

    fun setPaymentResultType(type: PaymentStatus.Type) {
        paymentResult.value = PaymentStatusResult(type, null)
    }


    /**
     * True until onFirstActivityOpen has stored a user id in paymentId.
     */
    fun isFirstScreenOpen(): Boolean {
        Logger2.logWithMessage("Objects", "isFirstScreenOpen")
        return paymentId.value == null
    }


    @Throws(DefaultActionException::class)
    private suspend fun getOrderStatus() = getRecursivelyOrderStatus(0)

    @Throws(DefaultActionException::class)
    private suspend fun getRecursivelyOrderStatus(tryNumber: Int): LocalOrderStatus {
        try {
            val paymentDetails = paymentDetails.value!!
            val paymentId = paymentId.value
            val orderStatus = orderStatusFetcher(paymentDetails.serviceId, paymentDetails.orderIdValue, paymentId)
            // statusText changes on every poll, including in-progress ones, before the outcome is
            // checked.
            statusText.value = OrderStatusMapper.toStatusText(orderStatus)
            if (orderStatus.success != null) {
                return PaymentStatusMapper.toPaymentStatusInfo(orderStatus)
            } else if (orderStatus.failure != null) {
                return PaymentStatusMapper.toPaymentStatusInfo(orderStatus)
            } else if (orderStatus.inProgress != null) {
                delay(OrderStatusMapper.getDelayMillis(orderStatus))
                // Still in progress: poll again with a fresh retry counter
                return getRecursivelyOrderStatus(0)
            } else {
                throw ActionException("unknown order status")
            }
        } catch (ex: Exception) {
            if (tryNumber + 1 == 3) {
                throw DefaultActionException()
            }
            delay(500)
            return getRecursivelyOrderStatus(tryNumber + 1)
        }
    }

    object OrderStatusMapper {
        /**
         * Takes the message of the first non-null branch in the order success, failure,
         * inProgress. A null response, or one with no branch set, gives null.
         */
        fun toStatusText(response: OrderStatusResponse?): String? {
            return when {
                response == null -> null
                response.success != null -> response.success.messageText
                response.failure != null -> response.failure.messageText
                response.inProgress != null -> response.inProgress.messageText
                else -> null
            }
        }

        fun getDelayMillis(response: OrderStatusResponse): Long {
            // Uses 500 ms when inProgress is null or carries no next-check value.
            return response.inProgress?.nextCheckInMillis ?: 500
        }
    }

}
