/*
 * Action that sets a ViewState to a fixed quantity view mode; EDIT_TEXT_ACTION is a shared
 * instance that replaces the default PICKER mode with EDIT_TEXT.
 */
package app.state;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.order2.QuantityViewFactory;

public class SetModeAction implements ValueAction<ViewState> {
	public static final SetModeAction EDIT_TEXT_ACTION = new SetModeAction(QuantityViewFactory.Mode.EDIT_TEXT);

	private QuantityViewFactory.Mode mode;

	public SetModeAction(QuantityViewFactory.Mode mode) {
		this.mode = mode;
	}

	@Override
	public void execute(ViewState value) {
		value.setMode(mode);
	}
}
