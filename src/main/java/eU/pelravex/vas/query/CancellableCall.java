/*
 * Contract for a call that can be cancelled and reports an R result or E error to listeners.
 */
package eu.pelravex.vas.query;

import operation.binding.ResultErrorListener;

public abstract interface CancellableCall<R, E> {
    public abstract void cancel();

    public abstract void addListener(ResultErrorListener<? super R, ? super E> listener);
}
