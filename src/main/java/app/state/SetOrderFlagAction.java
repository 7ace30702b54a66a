/*
 * Action that sets the enabled flag of a ShopSettings, not of a ViewState, to a fixed value;
 * ENABLED is the shared instance for true.
 */
package app.state;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.context.ShopSettings;

public class SetOrderFlagAction implements ValueAction<ShopSettings> {
	public static final SetOrderFlagAction ENABLED = new SetOrderFlagAction(true);

	private boolean value;

	public SetOrderFlagAction(boolean value) {
		this.value = value;
	}

	@Override
	public void execute(ShopSettings settings) {
		settings.setEnabled(value);
	}
}
