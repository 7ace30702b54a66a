package com.dorrebex.android.actions.impl;

import com.dorrebex.android.actions.ActionCaller;
import com.dorrebex.android.actions.ActionKey;
import com.dorrebex.android.base.interfaces.ValueAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks the running executions of a provider tree. An action whose resolver gives an execution key
 * that is already running does not run again: its callback waits for that execution's result.
 * A null execution key never matches.
 */
public class ExecutionTracker {

    private final Map<Object, Execution> byExecutionKey = new HashMap<>();
    private final Map<ActionCaller<?>, Execution> byCaller = new HashMap<>();

    private static class Execution {
        final Object executionKey;
        ActionKey actionKey;
        boolean started;
        final List<ValueAction> waiting = new ArrayList<>();

        Execution(Object executionKey) {
            this.executionKey = executionKey;
        }
    }

    /**
     * Attaches the callback to a running execution with the same execution key and returns true;
     * otherwise remembers the key for the caller (see start) and returns false.
     */
    public boolean tryAttach(ActionCaller<?> caller, Object executionKey, ValueAction<?> callback) {
        Execution running = executionKey != null ? byExecutionKey.get(executionKey) : null;
        if (running != null && running.started) {
            running.waiting.add(callback);
            return true;
        }
        Execution execution = new Execution(executionKey);
        byCaller.put(caller, execution);
        if (executionKey != null) {
            byExecutionKey.put(executionKey, execution);
        }
        return false;
    }

    /**
     * Attaches the callback to the execution under the key, registering it if it is not known yet
     * (after a restore the started one may come back later).
     */
    public void attach(ActionCaller<?> caller, Object executionKey, ValueAction<?> callback) {
        Execution execution = executionKey != null ? byExecutionKey.get(executionKey) : null;
        if (execution == null) {
            execution = new Execution(executionKey);
            if (executionKey != null) {
                byExecutionKey.put(executionKey, execution);
            }
        }
        execution.waiting.add(callback);
    }

    public void start(ActionKey key, ActionCaller<?> caller) {
        Execution execution = byCaller.get(caller);
        if (execution == null) {
            execution = new Execution(null);
            byCaller.put(caller, execution);
        }
        execution.actionKey = key;
        execution.started = true;
    }

    /**
     * Marks a restored caller's execution as started again.
     */
    public void restoreStarted(ActionKey key, ActionCaller<?> caller) {
        start(key, caller);
    }

    /**
     * Ends the caller's execution and hands its result to every callback waiting for it.
     */
    @SuppressWarnings("unchecked")
    public void complete(ActionCaller<?> caller, Object result) {
        Execution execution = byCaller.remove(caller);
        if (execution == null) {
            return;
        }
        if (execution.executionKey != null) {
            byExecutionKey.remove(execution.executionKey);
        }
        for (ValueAction callback : new ArrayList<>(execution.waiting)) {
            callback.execute(result);
        }
    }

    public void unregister(ValueAction<?> callback) {
        for (Execution execution : byExecutionKey.values()) {
            execution.waiting.remove(callback);
        }
    }
}
