/*
 * Specializes OneShotAction for an ActionBinder and an ActionStrategyMap that share Type, Param,
 * Result and Error. onExecute calls copyTo on the strategy map with the binder as its argument,
 * and the constructor passes both arguments to the superclass.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;

public class ActionRunner<Type, Param, Result, Error> extends OneShotAction<ActionBinder<Type, Param, Result, Error>, ActionStrategyMap<Type, Param, Result, Error>> {

	public ActionRunner(ValueAction<? super ActionBinder<Type, Param, Result, Error>> next, ActionStrategyMap<Type, Param, Result, Error> strategy) {
		super(next, strategy);
	}

	@Override
	protected void onExecute(ActionStrategyMap<Type, Param, Result, Error> strategy, ActionBinder<Type, Param, Result, Error> runner) {
		strategy.copyTo(runner);
	}

	
}
