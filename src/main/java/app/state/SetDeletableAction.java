/*
 * Action that sets a ViewState's deletable flag to a fixed value; ENABLED is a shared instance
 * that switches it on.
 */
package app.state;

import com.dorrebex.android.base.interfaces.ValueAction;

public class SetDeletableAction implements ValueAction<ViewState> {
	public static final SetDeletableAction ENABLED = new SetDeletableAction(true);

	private boolean value;

	public SetDeletableAction(boolean value) {
		this.value = value;
	}

	@Override
	public void execute(ViewState tracker) {
		tracker.setDeletable(value);
	}
}
