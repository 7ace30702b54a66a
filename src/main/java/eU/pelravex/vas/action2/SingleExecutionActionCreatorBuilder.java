/*
 * Builds an action that starts the wrapped creator's action at most once and afterwards replays
 * its outcome. build keeps five flags and values in holders keyed by a prefix plus name plus id.
 * The first call marks the run as executing and starts the connected action, calls while it runs
 * do nothing, and calls after it has finished send the stored result or error to the not-executed
 * handler. checkConfigured makes every setter a requirement before build.
 */
package eu.pelravex.vas.action2;

import static eu.pelravex.vas.action2.ActionCallbacks.combine;
import static eu.pelravex.vas.action2.ActionCallbacks.fromCallback;
import static eu.pelravex.vas.action2.ActionCallbacks.fromConsumer;
import static eu.pelravex.vas.action2.ActionCallbacks.fromMatch;
import static eu.pelravex.vas.action2.ActionCallbacks.fromSetter;
import static eu.pelravex.vas.action2.ActionCallbacks.connectBoth;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;

import app.events.filter.Predicates;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.functional.Functions;

public final class SingleExecutionActionCreatorBuilder<P, T, E> {
    private WindowActionCreator<? super P, ? extends T, ? extends E> actionCreator;

    private Integer id;
    private ResultErrorListener<? super T, ? super E> whenExecuted;
    private ResultErrorListener<? super T, ? super E> whenNotExecuted;
    private StateRegistry stateRestorer;
    private String name;

    private SingleExecutionActionCreatorBuilder(final WindowActionCreator<? super P, ? extends T, ? extends E> actionCreator) {
        this.actionCreator = actionCreator;
    }

    private ValueAction<E> buildNotExecuted(final ValueAction<Object> markFinished, final ValueAccessor<Boolean> wasSuccess, final ValueAccessor<E> error) {
        // On error: marks the run finished, records failure, stores the error and passes it to
        // whenExecuted, not to whenNotExecuted.
        return combine(markFinished, ExecutionChain.fromValue(wasSuccess).withValue(false), fromSetter(error), fromConsumer(whenExecuted));
    }

    public static <P, T, E> SingleExecutionActionCreatorBuilder<P, T, E> create(final WindowActionCreator<? super P, ? extends T, ? extends E> actionCreator) {
        // Null is rejected here, so build never calls createAction on null.
        if (actionCreator == null) {
            throw new IllegalArgumentException("ActionCreator cannot be null");
        }
        return new SingleExecutionActionCreatorBuilder<>(actionCreator);
    }

    private String keyFor(final String prefix) {
        // Prefix "SingleExecutionActionCreator.RESULT", name "login" and id 2 give
        // "SingleExecutionActionCreator.RESULTlogin2", so builders that share a name and id get
        // the same keys.
        return prefix + name + id;
    }

    private ValueAction<T> buildExecuted(final ValueAction<Object> markFinished, final ValueAccessor<Boolean> wasSuccess, final ValueAccessor<T> result) {
        // On result: marks the run finished, records success, stores the result and passes it to
        // whenExecuted.
        return combine(markFinished, ExecutionChain.fromValue(wasSuccess).withValue(true), fromSetter(result), fromCallback(whenExecuted));
    }

    public SingleExecutionActionCreatorBuilder<P, T, E> whenExecutedDo(final ResultErrorListener<? super T, ? super E> listener) {
        // Uses one listener both for the first outcome and for later replays.
        return setExecutedHandler(listener).setNotExecutedHandler(listener);
    }

    private void checkConfigured() {
        // Each check covers one setter, so a missing id, name, registry or handler fails at build
        // time rather than during execution.
        if (id == null) {
            throw new IllegalStateException("Call withId() method");
        }
        if (name == null) {
            throw new IllegalStateException("Call withName() method");
        }
        if (stateRestorer == null) {
            throw new IllegalStateException("Call withRestorer() method");
        }
        if (whenExecuted == null) {
            throw new IllegalStateException("Call whenExecutedDo() method");
        }
        if (whenNotExecuted == null) {
            throw new IllegalStateException("Call whenNotExecutedDo() method");
        }
    }

    public ValueAction<? super P> build() {
        checkConfigured();
        // Five holders track the run: isExecuted while it runs, isFinished once an outcome has
        // arrived, wasSuccess for which outcome it was, and the stored result or error.
        final ValueAccessor<Boolean> isFinished = ValueHolderStateSaver.createSavedHolder(stateRestorer, keyFor("SingleExecutionActionCreator.IS_FINISHED"));
        final ValueAccessor<Boolean> isExecuted = ValueHolderStateSaver.createSavedHolder(stateRestorer, keyFor("SingleExecutionActionCreator.IS_EXECUTED"));
        final ValueAccessor<Boolean> wasSuccess = ValueHolderStateSaver.createSavedHolder(stateRestorer, keyFor("SingleExecutionActionCreator.WAS_SUCCESS"));
        final ValueAccessor<T> result = ValueHolderStateSaver.createSavedHolder(stateRestorer, keyFor("SingleExecutionActionCreator.RESULT"));
        final ValueAccessor<E> error = ValueHolderStateSaver.createSavedHolder(stateRestorer, keyFor("SingleExecutionActionCreator.ERROR"));

        // Shared by both outcome paths: setting isFinished and clearing isExecuted means the two
        // flags never both read true after an outcome, so the replay case applies to later calls.
        final ValueAction<Object> markFinished = combine(
                ExecutionChain.fromValue(isFinished).withConstant(true),
                ExecutionChain.fromValue(isExecuted).withConstant(false)
        );

        // The first handler receives results and the second receives errors, matching the
        // ValueAction<T> and ValueAction<E> types built above; id is passed on as the action id.
        final ValueAction connectedAction = actionCreator.createAction(
                MappedResultCallback.fromHandlers(
                        buildExecuted(markFinished, wasSuccess, result),
                        buildNotExecuted(markFinished, wasSuccess, error)
                ), id
        );

        final Match<Object, ValueAction<Object>> matchExecuted = new Match<>();
        // A call made while the first run is in progress is swallowed by the no-op action.
        matchExecuted.when(Predicates.trueBy(isExecuted))
                .then(NoOpExecutor.getInstance());

        // already finished: replay the stored result or error to the listener
        matchExecuted.when(Predicates.trueBy(isFinished))
                .then(connectBoth(
                        Predicates.trueBy(wasSuccess),
                        ExecutionChain.fromCallback(whenNotExecuted).map(Functions.valueFunction(result)),
                        ExecutionChain.fromErrorHandler(whenNotExecuted).mapFrom(error)
                ));

        // Reached only when neither flag is true; isExecuted is set before the connected action
        // runs, so a repeat call from inside that action hits the no-op case.
        matchExecuted.setDefault(
                combine(
                        ExecutionChain.fromValue(isExecuted).withConstant(true),
                        connectedAction
                )
        );

        return fromMatch(matchExecuted);
    }

    public SingleExecutionActionCreatorBuilder<P, T, E> setExecutedHandler(final ResultErrorListener<? super T, ? super E> value) {
        whenExecuted = value;
        return this;
    }

    /**
     * Receives the replayed outcomes of calls made after the run has finished.
     */
    public SingleExecutionActionCreatorBuilder<P, T, E> setNotExecutedHandler(final ResultErrorListener<? super T, ? super E> value) {
        whenNotExecuted = value;
        return this;
    }

    public SingleExecutionActionCreatorBuilder<P, T, E> withId(final int value) {
        id = value;
        return this;
    }

    public SingleExecutionActionCreatorBuilder<P, T, E> withName(final String value) {
        name = value;
        return this;
    }

    public SingleExecutionActionCreatorBuilder<P, T, E> withRestorer(final StateRegistry value) {
        stateRestorer = value;
        return this;
    }
}
