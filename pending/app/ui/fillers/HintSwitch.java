/*
 * Shows the wizard hint when told the hint is visible and clears it otherwise, using text read
 * once from resources.
 */
package app.ui.fillers;

import android.content.Context;

import app.android.resource.MessageIds;

import wizard.WizardHost;

public class HintSwitch implements HintVisibilityListener {
	private WizardHost screen;
	private String hintText;

	public HintSwitch(WizardHost screen, Context context) {
		this.screen = screen;
		hintText = context.getString(MessageIds.WIZARD_HINT);
	}

	@Override
	public void onHintVisibilityChanged(boolean visible) {
		screen.getWizard().setHint(visible ? hintText : null);
	}
}
