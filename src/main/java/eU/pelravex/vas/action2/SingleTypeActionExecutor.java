/*
 * Runs at most one action per distinct parameter for a single operation type and reports each
 * outcome as an operation result event. execute ignores a param that the checker finds equal to
 * one in flight; otherwise it takes a freed action slot or creates a new action with the next id,
 * records it as in flight, announces START and runs it. A ResultForwarder for each action turns
 * its result or error into an event, frees the slot and announces END. REGISTER is announced once
 * with a null param at construction and once for each created action, and saved state holds nextId
 * and the in-flight entries.
 */
package eu.pelravex.vas.action2;

import android.os.Parcel;
import android.os.Parcelable;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.parcel.ParcelQueue;
import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationResultEvent;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.matchers.Pair2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Runs one action per distinct parameter; an action whose operation completed is reused for the next parameter.
 */
public class SingleTypeActionExecutor<Type, Param, Result, Error> implements ValueAction<Param>, StateSaver<ParcelQueue> {
    /**
     * In-flight actions mapped to their id and param, kept in start order, which is also the order
     * in which they are saved.
     */
    private Map<ValueAction<? super Param>, IndexedParam<Param>> executorsByKey = new LinkedHashMap<>();
    /**
     * Actions whose run has ended, kept with their forwarders for reuse; freed slots are added at
     * the front and taken from the back, so the earliest freed slot is reused first.
     */
    private LinkedList<Pair2<ValueAction<? super Param>, ResultForwarder>> pendingSlots = new LinkedList<>();

    private WindowActionCreator<? super Param, ? extends Result, ? extends Error> actionCreator;
    private EqualityChecker<? super Param> checker;
    private EventPropagator<? super OperationResultEvent<Type, Param, Result, Error>> resultListener;
    private Type type;
    private EventPropagator<? super CycleEvent<Type, Param>> lifecycleListener;
    /**
     * The last id handed out; the first created action gets 1.
     */
    private int nextId;

    /**
     * The id and param of one action, parceled so that in-flight work survives state saving.
     */
    private static class IndexedParam<P> implements Parcelable {
        public static final Parcelable.Creator<IndexedParam> CREATOR = new ParcelCreator<>(IndexedParam.class);
        int id;
        P param;

        public IndexedParam(final int id, final P param) {
            this.id = id;
            this.param = param;
        }

        protected IndexedParam(final Parcel in) {
            id = in.readInt();
            param = (P) ParcelUtils.readObject(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(id);
            ParcelUtils.writeObject(param, dest);
        }
    }

    /**
     * The listener given to one action; it stays tied to its IndexedParam, whose param is swapped
     * when the slot is reused.
     */
    private class ResultForwarder implements ResultErrorListener<Result, Error> {
        IndexedParam<Param> entry;
        private ValueAction<? super Param> currentExecutor;
        private Result result;
        private Error error;

        private ResultForwarder(final IndexedParam<Param> entry) {
            this.entry = entry;
        }

        private void reset() {
            result = null;
            error = null;
        }

        // delivers a result or error that arrived before the executor was known
        private void attach(final ValueAction<? super Param> exe) {
            currentExecutor = exe;
            if (error != null) {
                failWith(error);
            } else if (result != null) {
                succeedWith(result);
            }
        }

        private void complete(final OperationResultEvent<Type, Param, Result, Error> event) {
            // The action leaves the in-flight map and becomes reusable before listeners see the
            // result, so a listener that executes the same param again starts a new run instead of
            // being ignored.
            executorsByKey.remove(currentExecutor);
            pendingSlots.addFirst(Pair2.of(currentExecutor, this));
            resultListener.propagateEvent(event);
            notifyEnd(entry.param);
            reset();
        }

        private void failWith(final Error e) {
            complete(OperationResultEvent.<Type, Param, Result, Error>failure(e, entry.param, type));
        }

        private void succeedWith(final Result r) {
            complete(OperationResultEvent.<Type, Param, Result, Error>success(r, entry.param, type));
        }

        @Override
        public void onError(final Error e) {
            // A result that arrives while createAction is still running, before attach, is
            // buffered and then delivered by attach.
            if (currentExecutor == null) {
                error = e;
            } else {
                failWith(e);
            }
        }

        @Override
        public void onResult(final Result r) {
            if (currentExecutor == null) {
                result = r;
            } else {
                succeedWith(r);
            }
        }

    }

    public SingleTypeActionExecutor(final WindowActionCreator<? super Param, ? extends Result, ? extends Error> actionCreator,
                                    final EventPropagator<? super OperationResultEvent<Type, Param, Result, Error>> resultListener,
                                    final Type type,
                                    final EventPropagator<? super CycleEvent<Type, Param>> lifecycleListener,
                                    final EqualityChecker<? super Param> checker,
                                    final StateRegistry registry,
                                    final String key) {
        this.actionCreator = actionCreator;
        this.resultListener = resultListener;
        this.type = type;
        this.lifecycleListener = lifecycleListener;
        this.checker = checker;
        registry.register("SingleTypeActionExecutor" + key, this);
        // Announces the executor itself, with a null param, before any action exists.
        propagate(null, OperationCycle.REGISTER);
    }

    private ValueAction<? super Param> createExecutor(final IndexedParam<Param> entry) {
        final ResultForwarder forwarder = new ResultForwarder(entry);
        final ValueAction<? super Param> ret = actionCreator.createAction(forwarder, entry.id);
        forwarder.attach(ret);
        propagate(entry.param, OperationCycle.REGISTER);
        return ret;
    }

    private void notifyEnd(final Param param) {
        propagate(param, OperationCycle.END);
    }

    private void propagate(final Param param, final OperationCycle operationCycle) {
        lifecycleListener.propagateEvent(new CycleEvent<Type, Param>(operationCycle, type, param));
    }

    private void notifyStart(final Param param) {
        propagate(param, OperationCycle.START);
    }

    @Override
    public ParcelQueue onSaveInstanceState() {
        // When nothing has run, no state is saved; otherwise the queue holds nextId and then the
        // in-flight list, or null when none are in flight, so nextId 3 with two in flight gives
        // [3, [entry, entry]].
        if (nextId == 0 && executorsByKey.isEmpty()) {
            return null;
        }
        final ParcelQueue ret = new ParcelQueue();
        ret.offer(nextId);
        final ArrayList<IndexedParam<Param>> slots = !executorsByKey.isEmpty() ? new ArrayList<>(executorsByKey.values()) : null;
        ret.offer(slots);
        return ret;
    }

    @Override
    public void execute(final Param param) {
        for (final Map.Entry<ValueAction<? super Param>, IndexedParam<Param>> e : executorsByKey.entrySet()) {
            if (checker.areEqual(param, e.getValue().param)) {
                // A param equal to one already in flight is dropped without a START event or a new
                // run.
                return;
            }
        }
        final ValueAction<? super Param> executor;
        final IndexedParam<Param> entry;
        final Pair2<ValueAction<? super Param>, ResultForwarder> slot = pendingSlots.pollLast();
        if (slot != null) {
            entry = slot.second.entry;
            // A reused slot keeps its id and action and only takes the new param.
            entry.param = param;
            executor = slot.first;
        } else {
            // Incrementing first means ids start at 1 and nextId 0 means none have been handed
            // out.
            nextId++;
            entry = new IndexedParam<>(nextId, param);
            executor = createExecutor(entry);
        }
        // Recorded before running, so a synchronous outcome can remove it and a repeat call during
        // the run is ignored.
        executorsByKey.put(executor, entry);
        notifyStart(param);
        executor.execute(param);
    }

    @Override
    public void onRestoreInstanceState(final ParcelQueue state) {
        // The read order mirrors onSaveInstanceState: nextId first, then the entries.
        nextId = (Integer) state.poll();

        final Collection<IndexedParam<Param>> entries = (Collection<IndexedParam<Param>>) state.poll();
        if (!CollectionUtils.isNullOrEmpty(entries)) {
            for (final IndexedParam<Param> entry : entries) {
                // Each saved entry gets a fresh action under its saved id and is marked in flight
                // again without being executed; freed slots are not saved, so new params after a
                // restore get new ids.
                final ValueAction<? super Param> executor = createExecutor(entry);
                executorsByKey.put(executor, entry);
            }
        }
    }
}
