/*
 * Runs parcelable queries through a request registry and routes each outcome to a callback only
 * when the lifecycle allows it. Each query has one PendingQuery in a map keyed by the query. That
 * entry is the listener handed to the registry, and it either stores the outcome in its
 * ResultHolder or passes it to the bound callback. Lifecycle callbacks flip the shared active flag
 * and replay stored outcomes when the safe cycle starts. Pending holders are saved and restored
 * with instance state, so dispatchLater can reattach a callback after recreation.
 */
package eu.pelravex.vas.query;

import android.os.Parcelable;

import app.collections3.Lists;
import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.LifecycleObserver;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import operation.binding.ResultErrorListener;
import operation.binding.Dispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Executes queries of type Q and delivers results or errors to callbacks in a lifecycle aware way.
 * Results arriving outside of the safe cycle are kept and delivered when the safe cycle starts.
 */
public class LifecycleQueryExecutor<Q extends Parcelable, Error> implements Dispatcher<Q, Error>,
        StateSaver<List<ResultHolder<Q,?,Error>>> {
    // while true, results are kept instead of being delivered to callbacks
    private boolean active = true;
    /**
     * Entries go by equals and hashCode of Q: a second dispatch of an equal query reuses the entry
     * and replaces its callback.
     */
    private Map<Q, PendingQuery> requests = new HashMap<Q, PendingQuery>();
    private RequestRegistry<? super Q> dispatcher;
    private ResultFactory<? super Q, ? extends Error> resolver;

    public LifecycleQueryExecutor(RequestRegistry<? super Q> dispatcher,
                                  ResultFactory<? super Q, ? extends Error> resolver,
                                  StateRegistry registry,
                                  String stateTag) {
        this.dispatcher = dispatcher;
        this.resolver = resolver;
        // The key joins a fixed prefix with stateTag, so executors on one registry differ in key
        // only by their tag.
        registry.register("LifecycleSafeQueryExecutor" + stateTag, this);
    }

    private <T> CancellableCall<T, ? extends Error> resolve(Q task, Class<T> clazz) {
        return resolver.resultOf(task, clazz);
    }

    private <T> PendingQuery<T> bindCallback(Q query, ResultErrorListener<? super T, ? super Error> callback) {
        PendingQuery<T> ctx = getOrCreateRequest(query);
        ctx.result.setRequest(query);
        // Binding replaces any earlier callback, including one cleared by onDestroy.
        ctx.callback = callback;
        return ctx;
    }

    private void cancel(Q query) {
        // This may create an entry only to remove it at once. What matters is that a PendingQuery
        // already handed to the registry is marked cancelled, so its late onResult or onError is
        // dropped.
        PendingQuery ctx = getOrCreateRequest(query);
        ctx.cancelled = true;
        removeRequest(query);
        dispatcher.cancel(query);
    }

    private <T> void deliver(Q query, PendingQuery<T> dispatchTask) {
        dispatcher.attach(query, dispatchTask);
    }

    private <T> void submit(Q query, PendingQuery<T> dispatchTask, Class<T> clazz) {
        dispatcher.put(resolve(query, clazz), query, dispatchTask);
    }

    private class PendingQuery<T> implements ResultErrorListener<T, Error> {
        ResultHolder<Q, T, Error> result = new ResultHolder<Q,T,Error>();
        ResultErrorListener<? super T, ? super Error> callback;
        /**
         * True from dispatch or restore until the outcome reaches the callback or a cancelled
         * query reports back; stored outcomes keep it true, and only pending holders are saved.
         */
        boolean pending;
        boolean cancelled;

        private void detach() {
            pending = false;
            // Removing the entry means the next dispatch or dispatchLater for this query starts
            // from a new PendingQuery.
            removeRequest(result.getRequest());
        }

        private boolean canDeliver() {
            // True means keep the outcome instead of calling back: while active, or when no
            // callback is bound, as after onDestroy or a restore.
            return active || callback == null;
        }

        @Override
        public void onResult(T event) {
            // A cancelled query's late outcome touches neither the holder nor the callback.
            if (cancelled) {
                pending = false;
                return;
            }
            if (canDeliver()) {
                result.setResult(event);
            } else {
                // Detaching before the callback means a callback that dispatches the same query
                // again gets a new entry, not this detached one.
                detach();
                callback.onResult(event);
            }
        }

        @Override
        public void onError(Error error) {
            if (cancelled) {
                pending = false;
                return;
            }
            if (canDeliver()) {
                result.setEvent(error);
            } else {
                detach();
                callback.onError(error);
            }
        }

        /**
         * A re-dispatched entry keeps its callback but clears both flags and resets its holder, so
         * nothing from the earlier run stays on this entry.
         */
        public void reset() {
            cancelled = false;
            pending = false;
            result.reset();
        }

        public boolean isCompleted() {
            // Asks the holder to deliverTo this entry; any outcome it passes in goes through
            // onResult or onError above, under the same store-or-call rules.
            return result.deliverTo(this);
        }
    }

    private <T> PendingQuery<T> getOrCreateRequest(Q query) {
        PendingQuery<T> pending = requests.get(query);
        if (pending == null) {
            pending = new PendingQuery<T>();
            pending.result.setRequest(query);
            requests.put(query, pending);
        }
        return pending;
    }

    private void removeRequest(Q request){
        requests.remove(request);
    }

    private class LifecycleListener extends LifecycleObserver
            implements SafeCycleNotifier.SafeCycleListener, DestroyNotifier.DestroyListener{
        @Override
        public void onDestroy(){
            // Only the callbacks are dropped, not the entries, so later outcomes are stored and
            // can reach a callback bound after recreation through dispatchLater.
            for (PendingQuery query : requests.values()) {
                query.callback = null;
            }
        }

        @Override
        public void onSafeCycleStarted() {
            // active is cleared before the replay, so stored outcomes reach bound callbacks
            // instead of being stored again.
            active = false;
            // The copy is needed because delivery detaches entries, which removes them from the
            // map during the loop.
            for (PendingQuery pending : new ArrayList<PendingQuery>(requests.values())) {
                pending.isCompleted();
            }

        }

        @Override
        public void onSafeCycleStopped() {
            // From here on, outcomes are stored until the next safe cycle start.
            active = true;
        }
    }

    public void cancelAll() {
        // The keys are copied because cancel removes each entry from the map.
        for (Q q: new ArrayList<Q>(requests.keySet())) {
            cancel(q);
        }
    }

    @Override
    public <T> void dispatch(Q query, Class<T> clazz, ResultErrorListener<? super T, ? super Error> callback) {
        PendingQuery<T> inner = bindCallback(query, callback);
        // reset clears the pending flag along with the rest, so pending is set again afterwards to
        // mark the call now in flight.
        inner.reset();
        inner.pending = true;
        // An equal query the registry already holds is joined by attaching this listener instead
        // of starting a second call.
        if (dispatcher.contains(query)) {
            deliver(query, inner);
        } else {
            submit(query, inner, clazz);
        }
    }

    public void registerLifecycle(SafeCycleNotifier safeCycleNotifier, DestroyNotifier destroyNotifier) {
        // One listener serves both notifiers and shares this executor's active flag and map.
        LifecycleListener listener = new LifecycleListener();
        safeCycleNotifier.registerListener(listener);
        destroyNotifier.registerOnDestroyListener(listener);
    }

    public void setResolver(ResultFactory<? super Q, ? extends Error> resolver) {
        // resolve reads this field at submit time, so only later submits use the new resolver.
        this.resolver = resolver;
    }

    @Override
    public <T> void unregister(Class<T> clazz, Q request) {
        // The class argument is not used; cancelling goes by the request alone.
        cancel(request);
    }

    @Override
    public void onRestoreInstanceState(List<ResultHolder<Q,?,Error>> objects) {
        for (ResultHolder<Q,?,Error> result : objects) {
            PendingQuery pending = getOrCreateRequest(result.getRequest());
            // The restored holder replaces the new one, and pending marks it for saving again. No
            // callback is bound until dispatchLater.
            pending.result = result;
            pending.pending = true;
        }
    }

    @Override
    public List<ResultHolder<Q,?,Error>> onSaveInstanceState() {
        List<ResultHolder<Q,?,Error>> pendingResults = new ArrayList<ResultHolder<Q,?,Error>>();
        for (PendingQuery query : requests.values()) {
            if (query.pending) {
                pendingResults.add(query.result);
            }
        }
        return Lists.nullIfEmptyCollection(pendingResults);
    }

    @Override
    public <T> void dispatchLater(Q action, Class<T> clazz, ResultErrorListener<? super T, ? super Error> callback) {
        PendingQuery<T> inner = bindCallback(action, callback);
        // With a stored or restored outcome and active false, this may already call the callback
        // and detach the entry.
        boolean completed = inner.isCompleted();
        boolean dispatched = dispatcher.contains(action);
        // bindCallback runs again after completion because delivery may have removed the entry; in
        // that case a fresh entry is created, and that one is attached.
        deliver(action, completed ? bindCallback(action, callback) : inner);
        // Only queries that were dispatched or restored before, and are no longer held by the
        // registry, are submitted anew. A query first seen here has pending false and is attached
        // but not started.
        if (!completed && !dispatched && inner.pending) {
            submit(action, inner, clazz);
        }
    }
}
