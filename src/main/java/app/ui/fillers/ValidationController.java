package app.ui.fillers;

import validation.ValidationListener;

import app.validation3.Enableable;

import eu.pelravex.vas.validation2.ValidationState;

/**
 * Turns validation state changes into enabling the action button and showing the hint.
 */
public class ValidationController implements ValidationListener {
	private Enableable actionButton;
	private ValidationState validationState;
	private HintVisibilityListener hintListener;
	/**
	 * Starts true, but the button is not touched until the first state change arrives.
	 */
	private boolean hasValidState = true;

	public ValidationController(Enableable actionButton, HintVisibilityListener hintListener) {
		this.actionButton = actionButton;
		this.hintListener = hintListener;
	}

	private void updateActionButton() {
		actionButton.setEnabled(hasValidState);
	}

	@Override
	public void onValidationStateChanged(ValidationState state) {
		validationState = state;
		// Any state other than INVALID, including null, enables the button.
		hasValidState = validationState != ValidationState.INVALID;

		boolean valid = isValid();
		// The hint is shown only for VALID.
		hintListener.onHintVisibilityChanged(valid);
		if(valid) {
			actionButton.setEnabled(true);
		} else {
			updateActionButton();
		}
	}

	public boolean isValid() {
		// True for VALID only. Any other state or null gives false.
		return validationState == ValidationState.VALID;
	}
}
