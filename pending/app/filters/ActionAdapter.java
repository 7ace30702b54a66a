package app.filters;

import app.actions.Action;
import com.dorrebex.android.base.interfaces.VoidAction;

/**
 *
 * Adapter mięczy {@link Action} a {@link VoidAction}
 *
 */
class ActionAdapter implements VoidAction {

	/**
	 * This lets one Action be started from menu callbacks and from the dispatcher.
	 */
	private final Action action;

	public ActionAdapter(Action action) {
		this.action = action;
	}

	@Override
	public void execute() {
		this.action.run();
	}

}
