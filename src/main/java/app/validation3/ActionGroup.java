/*
 * Validation action that forwards perform and showMessage to one effect, setEnabled to a toggle,
 * and focus to a focus action, so UiBindings can mix these parts freely.
 */
package app.validation3;

/**
 * Grupa akcji walidacji
 *
 */

class ActionGroup implements ValidationAction {

	private Effect effect;

	private Toggleable enabler;

	private FocusAction contextAction;

	@Override
	public void perform() {
		effect.perform();
	}

	@Override
	public void setEnabled(boolean enabled) {
		enabler.setEnabled(enabled);
	}

	public ActionGroup(Effect effectPerformer, Toggleable stateSwitcher, FocusAction focus) {
		effect = effectPerformer;
		enabler = stateSwitcher;
		contextAction = focus;
	}

	@Override
	public void focus() {
		contextAction.focus();
	}

	@Override
	public void showMessage(CharSequence message) {
		effect.showMessage(message);
	}
}
