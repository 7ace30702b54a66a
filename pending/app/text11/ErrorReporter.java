/*
 * Lazily creates two values on first use: a sink holder from DefaultInstanceFactory.instance and a
 * report listener built from this reporter. Unknown errors are turned into an outcome from the
 * exception message and sent to the sink state's event sink.
 */
package app.text11;

import kotlin.Lazy;
import mcbp.events.McbpReportListener;
import pl.tallatia.module.mdc.api.exception.UnknownException;

public final class ErrorReporter {
    private final Lazy sinkLazy = kotlin.LazyKt.lazy(DefaultInstanceFactory.instance);
    private final Lazy loggerLazy = kotlin.LazyKt.lazy(new ReportListenerFactory(this));

    /**
     * Static access to the lazily created sink, for callers outside this instance.
     */
    public static final ServiceHolder2 getErrorSink(ErrorReporter errorReporter) {
        return (ServiceHolder2) errorReporter.sinkLazy.getValue();
    }

    public final McbpReportListener getLogger() {
        return (McbpReportListener) this.loggerLazy.getValue();
    }

    public final void reportUnknownError(UnknownException unknownException) {
        EventSink eventSink = ((ServiceHolder2) this.sinkLazy.getValue()).getState();
        int errorCode = ErrorCodes.UNKNOWN;
        eventSink.onEvent(OutcomeResultFactory.fromMessage(unknownException.getMessage()));
    }
}
