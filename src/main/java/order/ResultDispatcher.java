/*
 * Routes a result to one of four handlers by testing its flags in a fixed order: checked, then
 * retryable, then rejected, with the default handler taking the rest.
 */
package order;

import operation.binding.ResultListener;

public class ResultDispatcher<T extends ResultState> implements ResultListener<T> {
    private ResultListener<? super T> successHandler;
    private RejectHandler<? super T> rejectHandler;
    private Handler2<? super T> defaultHandler;
    private ErrorHandler<? super T> errorHandler;

    public ResultDispatcher(ResultListener<? super T> successHandler, RejectHandler<? super T> rejectHandler,
                            Handler2<? super T> defaultHandler, ErrorHandler<? super T> errorHandler) {
        this.successHandler = successHandler;
        this.rejectHandler = rejectHandler;
        this.defaultHandler = defaultHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onResult(T result) {
        // The order decides overlaps. A checked result goes to success even if it is retryable. A
        // result that is both retryable and rejected reaches onRejected, not onError.
        if (result.isChecked())
            successHandler.onResult(result);
        else if (result.isRetryable())
            rejectHandler.onRejected(result);
        else if (result.isRejected())
            errorHandler.onError(result);
        else
            defaultHandler.handle(result);
    }
}
