/*
 * Read-only view of a payment's description and its execution status.
 */
package eu.pelravex.vas.topups.api.model;

public interface PaymentReport {

    String getDescription();

    PaymentExecutionReportRequest.ExecutionStatus getStatus();
}
