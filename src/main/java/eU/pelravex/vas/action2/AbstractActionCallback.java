/*
 * Base class for actions that report their outcome to the single result/error listener given at
 * construction. Subclasses call succeed or fail, and cancel is reported through fail with a null
 * error.
 */
package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.base.interfaces.ValueAction;

public abstract class AbstractActionCallback<Parameter, Result, Error> implements ValueAction<Parameter> {
    private ResultErrorListener<? super Result, ? super Error> listener;

    protected void fail(Error error) {
        this.listener.onError(error);
    }

    protected void succeed(Result result) {
        this.listener.onResult(result);
    }

    /**
     * Listeners cannot tell a cancel from a failure whose error is null.
     */
    protected void cancel() {
        this.fail(null);
    }

    protected AbstractActionCallback(ResultErrorListener<? super Result, ? super Error> listener) {
        this.listener = listener;
    }
}
