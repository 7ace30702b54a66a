/*
 * Adapts a VoidAction to the Action interface, so that perform just runs execute on the wrapped
 * action.
 */
package filters;

import actions.Action;

import com.dorrebex.android.base.interfaces.VoidAction;

public class ExecuteAction implements Action {
	private VoidAction action;
	
	public ExecuteAction(VoidAction action) {
		this.action = action;
	}

	@Override
	public void perform() {
		action.execute();
	}

}
