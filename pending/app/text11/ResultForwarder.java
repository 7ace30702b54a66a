/*
 * Listens for report events and forwards each OperationResult as an ErrorReport to the logger of
 * the owner's error sink, copying the name, description, success flag, error reason, exception and
 * timestamp.
 */
package app.text11;

import payment.card.OperationResult;

import mcbp.events.McbpReportListener;

public final class ResultForwarder implements McbpReportListener {

    final ErrorReporter owner;

    ResultForwarder(ErrorReporter reporter) {
        this.owner = reporter;
    }

    @Override
    public final void onReportEvent(OperationResult operationResult) {
        ErrorReporter private_error_sink = this.owner;
        // The sink and its logger are looked up on every event rather than cached.
        EventListener informative = ErrorReporter.getErrorSink(private_error_sink).getLogger();

        private_error_sink.getClass();

        int defaults = MessageRegistry.defaultCode;
        String name = operationResult.getName();
        String description = operationResult.getDescription();
        boolean isSuccess = operationResult.isSuccess();
        String errorReason = operationResult.getErrorReason();
        Exception exception = operationResult.getException();
        long timestamp = operationResult.getTimestamp();

        // The success flag is copied as given, so successful operations also arrive as ErrorReport
        // objects.
        informative.onEvent(new ErrorReport(
                name,
                description,
                isSuccess,
                errorReason,
                exception,
                timestamp,
                null)
        );
    }
}
