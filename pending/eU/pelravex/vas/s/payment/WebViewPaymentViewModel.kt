/*
 * Builds the payment screen's view model and wires it to four REST calls: user token, payment
 * details, order status and an execution report. Each call pairs a SuspendRequest with an
 * operation whose lambdas read that request's params when the operation runs, and whose result and
 * error callbacks resume the same request. Local suspend functions store the params, execute the
 * operation and await the request, and they reach PaymentViewModel as function references. A
 * non-cancelable OK dialog first stores a command on a CommandHandler, whose dialog result can set
 * the payment result type. The collected action starts the flow on the first screen open.
 */
package eu.pelravex.vas.s.payment

import access.AuthParameters
import android.os.Parcelable
import com.dorrebex.android.base.interfaces.ActionCollector
import com.dorrebex.android.base.interfaces.executeWithNull
import com.dorrebex.android.restcommunication.results.onUnsuccessfulOperationActionFinished
import com.dorrebex.android.toolkit.coroutines.inCoroutine
import com.dorrebex.android.toolkit.dialogs.withParamAsMessage
import com.dorrebex.android.toolkit.getString
import com.dorrebex.android.toolkit.view.runOnMainThread
import dialogs.withPrimaryButton
import eu.pelravex.vas.auth.AuthHolder
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus
import eu.pelravex.vas.logic.LogicObjectsViewModel
import eu.pelravex.vas.logic.VasLogic
import eu.pelravex.vas.standalone.rest.createAuthApi
import eu.pelravex.vas.standalone.rest.createOrderApi
import eu.pelravex.vas.standalone.rest.createPaymentApi
import eu.pelravex.vas.standalone.rest.createToken
import eu.pelravex.vas.standalone.rest.getOrderStatus
import eu.pelravex.vas.standalone.rest.getPaymentDetails
import eu.pelravex.vas.standalone.rest.notifyExecutionReport
import eu.pelravex.vas.standalone.utils.RequestParams
import eu.pelravex.vas.standalone.utils.RequestParams.ExecutionReportParams
import eu.pelravex.vas.standalone.utils.RequestParams.OrderStatusParams
import eu.pelravex.vas.standalone.utils.RequestParams.PaymentDetailsParams
import eu.pelravex.vas.standalone.utils.RequestParams.TokenParams
import eu.pelravex.vas.payment2.SuspendRequest
import eu.pelravex.vas.topups.api.model.OrderStatusResponse
import eu.pelravex.vas.topups.api.model.PasswordVerificationRequest
import eu.pelravex.vas.topups.api.model.PaymentDetailsResponse
import eu.pelravex.vas.topups.api.model.PaymentExecutionReportRequest
import eu.pelravex.vas.topups.api.model.UserTokenResponse
import eu.pelravex.vas.util.logDebug
import eu.pelravex.vas.util.logVas
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the payment id that is handed to PaymentViewModel and the auth holder whose provider is
 * used on the first screen open.
 */
class WebViewPaymentViewModel(
    private val paymentId: Long,
    private val authContext: AuthHolder
) : LogicObjectsViewModel<PaymentViewModel>() {

    override fun createObjects(logic: VasLogic, collector: ActionCollector): PaymentViewModel {
        // The id and token are read from params through lambdas, so getPaymentDetails sets params
        // before executing; the id used is the one passed to that function, not the constructor's
        // paymentId.
        val paymentDetails = SuspendRequest<PaymentDetailsParams, PaymentDetailsResponse>()
        val paymentDetailsOperation = logic.createPaymentApi()
            .getPaymentDetails({ paymentDetails.params.paymentId }, { paymentDetails.params.token })
            .onResult { response ->
                logDebug("getPaymentDetails / onResult = $response")
                paymentDetails.resume(response)
            }
            .onUnsuccessfulOperationActionFinished {
                logVas("getPaymentDetails / error: ${it.result}")
                // A failure resumes the same request with an exception built from the failed
                // result instead of a response.
                paymentDetails.resumeWithException(RequestParams.createPaymentOperation(it))
            }
        val orderStatusRequest = SuspendRequest<OrderStatusParams, OrderStatusResponse>()
        val orderStatusOperation = logic.createOrderApi()
            .getOrderStatus(
                { orderStatusRequest.params.orderId },
                { orderStatusRequest.params.serviceId },
                { orderStatusRequest.params.userToken }
            )
            .onResult { response ->
                logDebug("getOrderStatus / onResult = $response")
                orderStatusRequest.resume(response)
            }
            .onUnsuccessfulOperationActionFinished {
                logVas("getOrderStatus / error: ${it.result}")
                orderStatusRequest.resumeWithException(RequestParams.createPaymentOperation(it))
            }
        val executionReport = SuspendRequest<ExecutionReportParams, Unit>()
        val executionReportOperation = logic.createPaymentApi()
            .notifyExecutionReport(
                { executionReport.params.paymentId },
                { executionReport.params.userToken },
                {
                    // The report body is built when the operation runs, from the payment status
                    // stored in the params.
                    PaymentExecutionReportRequest(toReportStatus(executionReport.params.paymentStatus))
                }
            )
            .onResult { response ->
                logDebug("notifyExecutionReport / onResult")
                executionReport.resume(response)
            }
            .onUnsuccessfulOperationActionFinished {
                logVas("notifyExecutionReport / error: ${it.result}")
                executionReport.resumeWithException(RequestParams.createPaymentOperation(it))
            }
        val token = SuspendRequest<TokenParams, UserTokenResponse>()
        // The token is always requested for the fixed purpose PAYMENT, and its body is built only
        // when the operation executes.
        val tokenOperation = logic.createAuthApi()
            .createToken(
                { "PAYMENT" },
                {
                    val authParameters = token.params.authParameters
                    // only non-null auth values are sent, each as a string
                    val authCode = authParameters.parameters.filterValues { it != null }.mapValues { it.value.toString() }
                    // With no installation code, requireNotNull throws IllegalArgumentException
                    // with this message while the body is being built.
                    val installationCode = requireNotNull(logic.installationData.installationCode) { "must have installationCode to generate authCode" }
                    PasswordVerificationRequest(authParameters.userId, installationCode, authCode)
                }
            )
            .onResult { response ->
                logDebug("getToken / onResult")
                token.resume(response)
            }
            .onUnsuccessfulOperationActionFinished {
                logVas("getToken / error: ${it.result}")
                token.resumeWithException(RequestParams.createPaymentOperation(it))
            }

        suspend fun getToken(authParameters: AuthParameters): String {
            token.params = TokenParams(authParameters)
            // Only the userToken string of the response is returned to the caller.
            return token.awaitResult { tokenOperation.executeWithNull() }.userToken
        }

        suspend fun getPaymentDetails(token: String, paymentId: Long): PaymentDetailsResponse {
            paymentDetails.params = PaymentDetailsParams(token, paymentId)
            return paymentDetails.awaitResult { paymentDetailsOperation.executeWithNull() }
        }

        suspend fun notifyExecutionReport(paymentStatus: PaymentStatus, paymentId: Long, userToken: String) {
            executionReport.params = ExecutionReportParams(paymentStatus, paymentId, userToken)
            // The Unit result is dropped; the call only completes or fails.
            executionReport.awaitResult { executionReportOperation.executeWithNull() }
        }

        suspend fun getOrderStatus(orderId: String, serviceId: String, userToken: String): OrderStatusResponse {
            orderStatusRequest.params = OrderStatusParams(orderId, serviceId, userToken)
            return orderStatusRequest.awaitResult { orderStatusOperation.executeWithNull() }
        }
        // The handler gets this view model so that a status command can set the payment result
        // type; its command flow starts as null.
        val commandHandler = CommandHandler(this, logic.saved(MutableStateFlow<Parcelable?>(null)))
        // The alert shows its String argument as the message and cannot be cancelled, so it closes
        // through the primary button, whose click goes to the handler.
        val alert = withPrimaryButton(logic.alertFor<String>().withParamAsMessage())
            .onPositive { commandHandler.onPositiveClick() }
            .nonCancelable()

        fun openOkDialog(message: String, command: Parcelable) {
            // The command is stored before the dialog is shown, so it is already in place when the
            // positive button can be pressed.
            commandHandler.command = command
            // Showing goes through runOnMainThread because openOkDialog is passed to
            // PaymentViewModel and may be called from a coroutine.
            runOnMainThread {
                alert.execute(message)
            }
        }

        // Each state flow starts as null and is wrapped by logic.saved; the suspend helpers and
        // the dialog opener are passed as references, and getString comes from logic.
        val viewModel = PaymentViewModel(
            loadingParameters = logic.saved(MutableStateFlow(null)),
            paymentResultType = logic.saved(MutableStateFlow(null)),
            wrongPaymentIdMessage = logic.saved(MutableStateFlow(null)),
            loadingPaymentDetails = logic.saved(MutableStateFlow(null)),
            paymentDetails = logic.saved(MutableStateFlow(null)),
            paymentIdToGetToken = logic.saved(MutableStateFlow(null)),
            paymentId = paymentId,
            getToken = ::getToken,
            getPaymentDetails = ::getPaymentDetails,
            notifyExecutionReport = ::notifyExecutionReport,
            getOrderStatus = ::getOrderStatus,
            openOkDialog = ::openOkDialog,
            getString = logic::getString
        )
        collector.add {
            inCoroutine(logic) {
                // The check runs in a coroutine on logic, and onFirstActivityOpen gets the auth
                // holder's provider only when isFirstScreenOpen is true.
                if (viewModel.isFirstScreenOpen) {
                    viewModel.onFirstActivityOpen(authContext.getProvider())
                }
            }
        }
        return viewModel
    }

    companion object
}
