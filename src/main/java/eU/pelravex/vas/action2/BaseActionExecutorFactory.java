/*
 * Base for factories that turn each operation into a SingleTypeActionExecutor and hand it, with a
 * strategy, to an ActionExecutor. registerAction creates a fresh result channel and cycle channel
 * on each call, builds the executor through createExecutor with those channels, and passes the
 * executor and both channels on. Every executor shares the checker and one SavedStateHolder keyed
 * by the concrete class name plus partialKey, and keyOf(operation) tells the executors apart
 * within it.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

import eu.pelravex.android.lifecycle.SavedStateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;

public abstract class BaseActionExecutorFactory<Type, Param, Strategy> implements ValueAction<Strategy> {
    private EqualityChecker<? super Param> checker;
    private StateRegistry lifecycleHolder;

    protected BaseActionExecutorFactory(final StateRegistry registry, final String partialKey, final EqualityChecker<? super Param> checker) {
        this.checker = checker;
        // getClass() gives the runtime subclass, so two subclasses created with the same
        // partialKey still get different keys.
        lifecycleHolder = new SavedStateHolder(registry, getClass().getName() + partialKey);
    }

    protected <P extends Param, T, E> ValueAction<P> createExecutor(final Type operation,
                                                                    final WindowActionCreator<? super P, ? extends T, ? extends E> creator,
                                                                    final EventPropagator<? super OperationResultEvent<Type, P, T, E>> operationChannel,
                                                                    final EventPropagator<? super CycleEvent<Type, P>> lifecycleChannel) {
        // Operations whose keyOf values are equal produce executors registered under the same key,
        // so keyOf should differ for each operation.
        return new SingleTypeActionExecutor<>(creator, operationChannel, operation, lifecycleChannel, checker, lifecycleHolder, keyOf(operation));
    }

    /**
     * Key part under which the executor of the given operation saves its state.
     */
    protected abstract String keyOf(Type operation);

    protected <P extends Param, T, E> void registerAction(final Type operation,
                                                          final Strategy executionMode,
                                                          final WindowActionCreator<? super P, ? extends T, ? extends E> actionCreator,
                                                          final ActionExecutor<Strategy, Type, P, T, E> executor) {
        // New dispatchers on each call keep each operation's events apart from those of every
        // other registered operation.
        final SimpleEventDispatcher<OperationResultEvent<Type, P, T, E>> operationChannel = new SimpleEventDispatcher<>();
        final SimpleEventDispatcher<CycleEvent<Type, P>> lifecycleChannel = new SimpleEventDispatcher<>();
        executor.execute(operation, executionMode, createExecutor(operation, actionCreator, operationChannel, lifecycleChannel),
                operationChannel, lifecycleChannel);
    }
}
