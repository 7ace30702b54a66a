/*
 * Declares a generic executor that runs an action of a given type with a strategy, taking a
 * callback for the parameter type plus the success and error event streams to watch.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.OperationResultEvent;

public interface ActionExecutor<Strategy, Type, Param, Result, Error> {
    void execute(Type type, Strategy strategy, ValueAction<? super Param> callback, EventSource<? extends OperationResultEvent<Type, Param, Result, Error>> successEvents, EventSource<? extends CycleEvent<Type, Param>> errorEvents);
}
