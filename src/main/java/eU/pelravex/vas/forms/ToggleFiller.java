/*
 * Toggle listener that shows or hides the controlled view and forwards the same value to its
 * handler.
 */
package eu.pelravex.vas.forms;

import android.view.View;

import app.ui.binding.VisibilityToggle;

import kotlin.jvm.functions.Function0;

public class ToggleFiller extends VisibilityToggle implements ToggleListener {
	private ToggleHandler handler;

	public ToggleFiller(Function0<? extends View> visabilityController, ToggleHandler handler) {
		super(visabilityController);
		this.handler = handler;
	}

	@Override
	public void onToggled(boolean toggled) {
		setVisible(toggled);
		handler.setValue(toggled);
	}
}
