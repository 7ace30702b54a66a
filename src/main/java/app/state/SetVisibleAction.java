/*
 * Action that sets a ViewState's visible flag to a fixed value; HIDDEN is a shared instance,
 * needed because visible defaults to true.
 */
package app.state;

import com.dorrebex.android.base.interfaces.ValueAction;

public class SetVisibleAction implements ValueAction<ViewState> {
	public static final SetVisibleAction HIDDEN = new SetVisibleAction(false);

	private boolean value;

	public SetVisibleAction(boolean value) {
		this.value = value;
	}

	@Override
	public void execute(ViewState tracker) {
		tracker.setVisible(value);
	}
}
