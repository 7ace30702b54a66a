/*
 * Generic contract for attaching an action for a given type, together with a source of its result
 * events and a source of its cycle events. Two methods take identical arguments, one of them under
 * a "once" name.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.OperationResultEvent;

public interface ActionBinder<Type, Param, Result, Error> {

	public void registerAction(Type type, ValueAction<? super Param> action, EventSource<? extends OperationResultEvent<Type, Param, Result, Error>> source,
			EventSource<? extends CycleEvent<Type, Param>> cycleSource);

	public void registerActionOnce(Type type, ValueAction<? super Param> action, EventSource<? extends OperationResultEvent<Type, Param, Result, Error>> source,
			EventSource<? extends CycleEvent<Type, Param>> cycleSource);

}
