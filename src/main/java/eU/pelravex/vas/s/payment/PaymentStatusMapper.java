/*
 * Converts payment data between two models. An order status response becomes a LocalOrderStatus
 * state with path and message, and a PaymentStatus becomes the execution status sent in a payment
 * report.
 */
package eu.pelravex.vas.s.payment;

import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus;
import eu.pelravex.vas.topups.api.model.OrderStatusResponse;
import eu.pelravex.vas.topups.api.model.PaymentExecutionReportRequest;

import kotlin.NoWhenBranchMatchedException;

public final class PaymentStatusMapper {
    /**
     * Checks success, then failure, then in-progress, and the first non-null branch wins. A
     * response holding both success and failure is mapped as Success. A response with none of the
     * three throws IllegalArgumentException.
     */
    public static final LocalOrderStatus toPaymentStatusInfo(OrderStatusResponse response) {
        LocalOrderStatus status;
        if(response.getSuccess() != null) {
            status = new LocalOrderStatus(LocalOrderStatus.LocalOrderState.Success, response.getSuccess().getPath(), response.getSuccess().getMessage());
        }
        else if(response.getFailure() != null) {
            status = new LocalOrderStatus(LocalOrderStatus.LocalOrderState.Failure, response.getFailure().getPath(), response.getFailure().getMessage());
        }
        else if(response.getInProgress() != null) {
            // An in-progress result carries no path, only the message.
            status = new LocalOrderStatus(LocalOrderStatus.LocalOrderState.InProgress, null, response.getInProgress().getMessage());
        }
        else {
            throw new IllegalArgumentException("unknown option: " + response);
        }

        return status;
    }

    /**
     * Maps each known type to the report status with the matching name.
     */
    public static final PaymentExecutionReportRequest.ExecutionStatus toReportStatus(PaymentStatus status) {
        switch(status.getType()) {
            case SUCCESS: {
                return PaymentExecutionReportRequest.ExecutionStatus.Success;
            }
            case ABORTED: {
                return PaymentExecutionReportRequest.ExecutionStatus.Aborted;
            }
            case FAILED: {
                return PaymentExecutionReportRequest.ExecutionStatus.Failed;
            }
            case ERROR: {
                return PaymentExecutionReportRequest.ExecutionStatus.Error;
            }
            case TIMEOUT: {
                return PaymentExecutionReportRequest.ExecutionStatus.Timeout;
            }
            case UNKNOWN: {
                // UNKNOWN has no report counterpart and is rejected with IllegalArgumentException.
                throw new IllegalArgumentException("this status [" + status.getType() + "] is not defined on service side");
            }
            default: {
                // Reached by any other constant of the type, which throws
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
