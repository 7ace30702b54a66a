/*
 * Tracks running calls by request key but holds their listeners only through weak references, so a
 * listener can be collected while its call continues. put stores the call and a WeakCallback. When
 * the call reports, the callback delivers to the listener if it is still reachable and drops the
 * entry, and otherwise keeps the outcome in a ResultHolder. attach installs a new listener and
 * hands it any kept outcome. Public methods synchronize on the registry.
 */
package eu.pelravex.vas.query;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import operation.binding.ErrorListener;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

public class WeakRequestRegistry<Q> implements RequestRegistry<Q> {
    private Map<Q, CancellableCall<?, ?>> requests = new HashMap();
    private Map<Q, WeakCallback<?, ?>> callbacks = new HashMap();

    /**
     * Both maps are cleared together so that they always hold the same keys.
     */
    private void remove(Q request) {
        this.requests.remove(request);
        this.callbacks.remove(request);
    }

    public synchronized void cancel(Q request) {
        CancellableCall<?, ?> call = (CancellableCall)this.requests.get(request);
        if (call != null) {
            call.cancel();
        }

        // The entry is removed even when no call is stored for the key.
        this.remove(request);
    }

    public synchronized <R, E> void put(CancellableCall<R, E> call, Q request, ResultErrorListener<? super R, ? super E> listener) {
        WeakCallback<R, E> callback = new WeakCallback(listener, request);
        this.requests.put(request, call);
        this.callbacks.put(request, callback);
        // The callback is added last, after both maps hold the entry, so a call that reports at
        // once still finds its entry to remove.
        call.addListener(callback);
    }

    public synchronized <R, E> void attach(Q request, ResultErrorListener<? super R, ? super E> listener) {
        WeakCallback<R, E> callback = (WeakCallback)this.callbacks.get(request);
        // Only requests stored by put and not yet delivered can be attached; any other key is
        // ignored.
        if (callback != null) {
            callback.callback = new WeakReference(listener);
            // The request is set on the holder again before bind hands a kept outcome to the new
            // listener.
            callback.holder.setRequest(request);
            callback.bind();
        }

    }

    public synchronized boolean contains(Q request) {
        return this.requests.containsKey(request);
    }

    // Keeps the outcome in the holder while no listener is reachable, until one is attached again.
    class WeakCallback<R, E> implements ResultErrorListener<R, E> {
        ResultHolder<Q, R, E> holder;
        WeakReference<? extends ResultErrorListener<? super R, ? super E>> callback;

        public WeakCallback(ResultErrorListener<? super R, ? super E> listener, Q request) {
            this.holder = new ResultHolder();
            this.holder.setRequest(request);
            this.callback = new WeakReference(listener);
        }

        private void removeSelf() {
            WeakRequestRegistry.this.remove(this.holder.getRequest());
            this.holder.reset();
        }

        public void onError(E error) {
            ErrorListener<? super E> listener = this.callback.get();
            if (listener != null) {
                // The entry is removed before the listener runs, so a listener that puts a new
                // call for the same key keeps it.
                this.removeSelf();
                listener.onError(error);
            } else {
                // With the listener collected, the error is kept and the entry stays, so contains
                // still reports the key until attach delivers it.
                this.holder.setEvent(error);
            }

        }

        public void bind() {
            this.holder.deliverTo(this);
        }

        public void onResult(R result) {
            ResultListener<? super R> listener = this.callback.get();
            if (listener != null) {
                this.removeSelf();
                listener.onResult(result);
            } else {
                // As in onError, the result is kept for a later attach and the entry remains
                // registered.
                this.holder.setResult(result);
            }

        }
    }
}
