/*
 * Forwards dispatch, dispatchLater and unregister to a delegate dispatcher, and holds back calls
 * made before one is set. Each public method checks the delegate: if it is present, the call goes
 * straight through; otherwise a lambda is put on a paused executor. setDelegate stores the
 * delegate and then enables that executor, so held calls reach the delegate in its place.
 */
package eu.pelravex.vas.query;

import operation.binding.ResultErrorListener;
import operation.binding.Dispatcher;
import operation.binding.PausableExecutor;

public class DeferredDispatcher<Q, E> implements Dispatcher<Q, E>
{
    private Dispatcher<Q, E> delegate;
    // holds calls made before a delegate is set
    private PausableExecutor queue = new PausableExecutor();

    public DeferredDispatcher()
    {
        // The queue holds calls while no delegate is set; setDelegate enables it, running them.
        queue.setEnabled(false);
    }

    /**
     * Calls unregister on the delegate; it is only reached once a delegate is set.
     */
    private <T> void sendNow(final Class<T> type, final Q request)
    {
        delegate.unregister(type, request);
    }

    private <T> void deliverNow(final Q request, final Class<T> type, final ResultErrorListener<? super T, ? super E> callback)
    {
        delegate.dispatch(request, type, callback);
    }

    private <T> void deliverToListener(final Q request, final Class<T> type, final ResultErrorListener<? super T, ? super E> callback)
    {
        delegate.dispatchLater(request, type, callback);
    }

    @Override
    public <T> void dispatch(final Q request, final Class<T> type, final ResultErrorListener<? super T, ? super E> callback)
    {
        if (null != delegate)
        {
            deliverNow(request, type, callback);
        }
        else
        {
            // The lambda captures the typed arguments and stays queued until setDelegate enables
            // the executor.
            queue.execute(() -> deliverDeferred(request, type, callback));
        }
    }

    /**
     * Raw casts restore the type parameters lost when the wildcard-typed arguments pass through
     * this helper; the values are the same ones that were given to dispatch.
     */
    private void deliverDeferred(final Q request, final Class<?> type, final ResultErrorListener<?, ?> callback)
    {
        deliverNow(request, (Class) type, (ResultErrorListener) callback);
    }

    @Override
    public <T> void dispatchLater(final Q request, final Class<T> type, final ResultErrorListener<? super T, ? super E> callback)
    {
        if (null != delegate)
        {
            deliverToListener(request, type, callback);
        }
        else
        {
            queue.execute(() -> deliverToListenerDeferred(request, type, callback));
        }
    }

    private void deliverToListenerDeferred(final Q request, final Class<?> type, final ResultErrorListener<?, ?> callback)
    {
        deliverToListener(request, (Class) type, (ResultErrorListener) callback);
    }

    @Override
    public <T> void unregister(final Class<T> type, final Q request)
    {
        if (null != delegate)
        {
            sendNow(type, request);
        }
        else
        {
            queue.execute(() -> sendDeferred(type, request));
        }
    }

    private void sendDeferred(final Class<?> type, final Object request)
    {
        sendNow((Class) type, (Q) request);
    }

    /**
     * The delegate is stored before the executor is enabled, because the queued lambdas
     * dereference it when they run. A null delegate would make those lambdas and later calls fail.
     * Calling this again replaces the delegate for later calls.
     */
    public void setDelegate(final Dispatcher<Q, E> delegate)
    {
        this.delegate = delegate;
        queue.setEnabled(true);
    }
}
