/*
 * Specialises TransformingExecutor for work that needs an Android Context: process passes each
 * parameter with the stored context to processWithContext, and TransformingExecutor reports its
 * return value as the success.
 */
package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

import android.content.Context;

public abstract class ContextualAction<P, T, E> extends TransformingExecutor<P, T, E> {
    private Context context;

    protected ContextualAction(ResultErrorListener<? super T, ? super E> callback, Context context) {
        super(callback);
        this.context = context;
    }

    @Override
    protected T process(P param) {
        return this.processWithContext(param, this.context);
    }

    protected abstract T processWithContext(P param, Context context);
}
