/*
 * Specializes OneShotAction for an OperationEventDispatcher and a DynamicActionsStrategyImpl.
 * onExecute has the strategy call bindAll on the dispatcher it receives, and the constructor
 * passes next and strategy unchanged to the superclass.
 */
package eu.pelravex.vas.action2;

import app.actions.DynamicActionsStrategyImpl;
import app.actions.OperationEventDispatcher;
import com.dorrebex.android.base.interfaces.ValueAction;

public class UnitRunner extends OneShotAction<OperationEventDispatcher, DynamicActionsStrategyImpl> {

	public UnitRunner(ValueAction<? super OperationEventDispatcher> next, DynamicActionsStrategyImpl strategy) {
		super(next, strategy);
	}

	@Override
	protected void onExecute(DynamicActionsStrategyImpl strategy, OperationEventDispatcher runner) {
		strategy.bindAll(runner);
	}

	
}
