/*
 * Adds an expiry check to ResultDispatcher. An expired result goes only to the empty handler and
 * skips the success, reject, error and default routing.
 */
package order;

import operation.binding.ResultListener;

public class FilteringResultHandler<T extends RetryableResult> extends ResultDispatcher<T> {
    private EmptyHandler emptyHandler;

    public FilteringResultHandler(ResultListener<? super T> successHandler, RejectHandler<? super T> rejectHandler,
                                  EmptyHandler emptyHandler, Handler2<? super T> defaultHandler,
                                  ErrorHandler<? super T> errorHandler) {
        super(successHandler, rejectHandler, defaultHandler, errorHandler);
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void onResult(T result) {
        // Checked before the parent's flags, so expiry wins even for a result that is also
        // checked.
        if (result.isExpired())
            emptyHandler.onEmpty();
        else
            super.onResult(result);
    }
}
