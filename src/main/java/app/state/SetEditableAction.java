/*
 * Action that writes its fixed boolean into a ViewState's editable flag; ENABLED is the shared
 * instance for true.
 */
package app.state;

import com.dorrebex.android.base.interfaces.ValueAction;

public class SetEditableAction implements ValueAction<ViewState> {
	public static final SetEditableAction ENABLED = new SetEditableAction(true);

	private boolean value;

	public SetEditableAction(boolean value) {
		this.value = value;
	}

	@Override
	public void execute(ViewState tracker) {
		tracker.setEditable(value);
	}
}
