/*
 * On every execution, replays the captured SystemActionsStrategyImpl into the registry it
 * receives. Before the first replay, the base class forwards the captured strategy to the next
 * action.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;

public class DispatchOnceAction extends OneShotAction<ActionRegistry, SystemActionsStrategyImpl> {

    public DispatchOnceAction(ValueAction<? super ActionRegistry> next, SystemActionsStrategyImpl captured) {
        super(next, captured);
    }

    @Override
    protected void onExecute(SystemActionsStrategyImpl register, ActionRegistry strategy) {
        register.replayTo(strategy);

    }

}
