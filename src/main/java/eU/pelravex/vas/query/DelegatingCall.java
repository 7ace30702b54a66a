package eu.pelravex.vas.query;

import eu.pelravex.vas.query.Call2;

/**
 * Base for a Call2 that wraps another call and forwards cancellation to it.
 *
 * @param <Result> result type of the wrapped call.
 * @param <NewResult> result type of this call.
 */
public abstract class DelegatingCall<Result, NewResult> implements Call2<NewResult> {
    private final Call2<Result> delegate;

    protected DelegatingCall(Call2<Result> delegate) {
        this.delegate = delegate;
    }

    protected Call2<Result> getDelegate() {
        return delegate;
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }
}
