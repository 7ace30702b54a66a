/*
 * Covers two directions of PaymentStatusMapper: a server order-status response becomes a
 * LocalOrderStatus, and a client PaymentStatus becomes a report ExecutionStatus. The tests show
 * success chosen when both success and failure are set, and no path for an in-progress order. They
 * also show an IllegalArgumentException for an empty response or an unknown status.
 */
package eu.pelravex.vas.s.payment

import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus
import eu.pelravex.vas.topups.api.model.OrderFailureDetails
import eu.pelravex.vas.topups.api.model.OrderInProgressDetails
import eu.pelravex.vas.topups.api.model.OrderStatusResponse
import eu.pelravex.vas.topups.api.model.OrderSuccessDetails
import eu.pelravex.vas.topups.api.model.PaymentExecutionReportRequest.ExecutionStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentStatusMapperTest {

    @Test
    fun successWinsOverFailureAndCarriesPathAndMessage() {
        // Both the failure and success blocks are set; the result takes the success block's
        // message "paid" and path "/ok".
        val status = PaymentStatusMapper.toPaymentStatusInfo(OrderStatusResponse(
            failure = OrderFailureDetails("failed", "/f"), success = OrderSuccessDetails("paid", "/ok")))
        assertEquals(LocalOrderStatus(LocalOrderStatus.LocalOrderState.Success, "/ok", "paid"), status)
    }

    @Test
    fun inProgressHasNoPath() {
        // Only the message "wait" carries over; the second detail value, 500, is absent from the
        // mapped status and the path is null.
        val status = PaymentStatusMapper.toPaymentStatusInfo(OrderStatusResponse(inProgress = OrderInProgressDetails("wait", 500)))
        assertEquals(LocalOrderStatus(LocalOrderStatus.LocalOrderState.InProgress, null, "wait"), status)
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyResponseIsRejected() {
        // A response with no detail block set is rejected.
        PaymentStatusMapper.toPaymentStatusInfo(OrderStatusResponse())
    }

    @Test
    fun clientStatusMapsToReportStatus() {
        assertEquals(ExecutionStatus.Aborted, PaymentStatusMapper.toReportStatus(PaymentStatus.abortedStatus))
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownStatusIsNotReported() {
        // The unknown client status has no report counterpart and is rejected.
        PaymentStatusMapper.toReportStatus(PaymentStatus.unknownStatus)
    }
}
