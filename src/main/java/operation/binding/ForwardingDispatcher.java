/*
 * Passes every dispatch, dispatchLater and unregister call unchanged to the wrapped dispatcher.
 * Subclasses can then override a single method, as FallbackDispatcher does with dispatch, and
 * inherit plain forwarding for the others.
 */
package operation.binding;

public class ForwardingDispatcher<Q,Error> implements Dispatcher<Q,Error> {
    //Delegation pattern.

    private Dispatcher<? super Q,? extends Error> delegate;

    public ForwardingDispatcher(Dispatcher<? super Q,? extends Error> delegate) {
        this.delegate = delegate;
    }

    @Override
    public <T> void dispatch(Q query, Class<T> type, ResultErrorListener<? super T, ? super Error> listener) {
        delegate.dispatch(query,type,listener);
    }

    @Override
    public <T> void dispatchLater(Q query, Class<T> type, ResultErrorListener<? super T, ? super Error> listener) {
        delegate.dispatchLater(query,type,listener);
    }

    @Override
    public <T> void unregister(Class<T> type,Q query) {
        delegate.unregister(type,query);
    }
}
