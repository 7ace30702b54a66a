/*
 * Wraps an Operation so each query gets one cached entry that keeps the latest merged result and
 * can answer later runs without the delegate. start creates or reuses the entry, stores the
 * listener and starts the delegate with the entry as handler, so each result passes through the
 * merger before reaching the listener. Entries are seeded from the TypedCache when created, and on
 * each PAUSE lifecycle event every non-null value is written back to it. The entry is also the
 * handle returned to callers, so execute, cancel and confirm go through it to the delegate's
 * handle.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.lifecycle.LifecycleUtilsKtKt;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.paging.Merger;
import eu.pelravex.vas.paging.ReplacingMerger;
import eu.pelravex.vas.cache.TypedCache;
import eu.pelravex.vas.util.ComputingCache;

import java.util.Map;

import app.predicate.BiConditionMatcher;
import operation.binding.Operation;
import operation.binding.OperationHandle;

public class PausableRequestCache<Q, T> implements Operation<Q, T> {
    private Operation<? super Q, T> delegate;
    private Merger<T> resultMerger = ReplacingMerger.getInstance();
    private BiConditionMatcher<? super Q, ? super T> valueMatcher;
    private TypedCache targetMap;
    /**
     * Entries are created on demand; create uses only its first argument and ignores the second.
     */
    private ComputingCache<Q, CachedRequest<? extends Q>, Q> requestCache = new ComputingCache<Q, PausableRequestCache<Q, T>.CachedRequest<? extends Q>, Q>() {
        protected CachedRequest<? extends Q> create(Q param, Q arg) {
            return new CachedRequest(param);
        }
    };

    public PausableRequestCache(Operation<? super Q, T> delegate, BiConditionMatcher<? super Q, ? super T> valueMatcher, TypedCache targetMap, EventSource<LifecycleEvent> eventSource) {
        this.delegate = delegate;
        this.valueMatcher = valueMatcher;
        this.targetMap = targetMap;
        PausableRequestCache<Q, T> cache = this;
        // Registered once in the constructor, so saving on pause stays active for the whole life
        // of this cache.
        eventSource.registerListener(LifecycleUtilsKtKt.PAUSE, event -> {
            cache.saveOnPause(targetMap, event);
        });
    }

    private <Q1 extends Q> PausableRequestCache<Q, T>.CachedRequest<Q1> cacheEntry(Q1 key) {
        // The entry is put back even when it already existed, and its key is overwritten with the
        // key object from this call.
        CachedRequest request = this.requestCache.getOrCreate(key, key);
        this.requestCache.put(key, request);
        request.key = key;
        return request;
    }

    // Persists every cached value so it can be restored after the pause.
    private void saveOnPause(TypedCache storage, LifecycleEvent event) {
        for (Map.Entry entry : this.requestCache) {
            Object value = ((CachedRequest) entry.getValue()).value;
            if (value != null) {
                storage.put(entry.getKey(), value);
            }
        }
    }

    public <Q1 extends Q> OperationHandle start(Q1 query, QueryEventHandler<? super T, ? super Q1> listener) {
        // Calling start again for the same query reuses the entry and replaces its listener and
        // delegate handle.
        CachedRequest<Q1> request = this.cacheEntry(query);
        // The listener must be set before the delegate starts, because the entry forwards each
        // delegate result to it in handle.
        request.listener = listener;
        request.cancellable = this.delegate.start(query, request);
        return request;
    }

    /**
     * Drops each entry's value from memory and from the TypedCache, but the entries stay, so a
     * later start or peek reuses them with no value.
     */
    public void clearAll() {
        for (Map.Entry entry : this.requestCache) {
            ((CachedRequest) entry.getValue()).release();
        }
    }

    public void setMerger(Merger<T> merger) {
        this.resultMerger = merger;
    }

    public T peek(Q key) {
        // peek creates an entry if none exists, seeded from the TypedCache, so it can return a
        // persisted value before any run, and null when neither holds one.
        return this.cacheEntry(key).value;
    }

    /**
     * One per query: receives the delegate's results as handler and is returned to callers as the
     * handle controlling the run.
     */
    private class CachedRequest<Q1 extends Q> implements OperationHandle, QueryEventHandler<T, Q1> {
        QueryEventHandler<? super T, ? super Q1> listener;
        T value;
        Q1 key;
        boolean suspended;
        OperationHandle cancellable;

        CachedRequest(Q1 key) {
            this.key = key;
            // A value saved to the TypedCache on an earlier pause is available as soon as the
            // entry is created.
            this.value = PausableRequestCache.this.targetMap.getAs(key);
        }

        public void handle(T event, OperationHandle handle, Q1 query) {
            // The merged value, not the raw event, is stored and passed to the listener with this
            // entry as the handle.
            this.value = PausableRequestCache.this.resultMerger.merge(this.value, event);
            this.listener.handle(this.value, this, query);
        }

        void release() {
            // Clears the value in memory and in the TypedCache, so the next execute finds no
            // cached value and runs the delegate.
            this.value = null;
            PausableRequestCache.this.targetMap.remove(this.key);
        }

        public void cancel() {
            this.cancellable.cancel();
        }

        public void execute() {
            this.suspended = false;
            // A cached value that still matches is delivered without running the operation.
            if (this.value != null && PausableRequestCache.this.valueMatcher.matches(this.key, this.value)) {
                this.listener.handle(this.value, this, this.key);
            } else {
                // Without a matching cached value the delegate runs, and its results come back
                // through handle.
                this.cancellable.execute();
            }

        }

        public void confirm() {
            // The value is cleared before the delegate handle is confirmed, so the next result is
            // merged starting from null.
            this.suspended = true;
            this.release();
            this.cancellable.confirm();
        }
    }
}
