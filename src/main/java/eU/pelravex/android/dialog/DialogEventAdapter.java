package eu.pelravex.android.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Provides default DialogEventListener implementation. Wraps this.onDialogEvent and allows to
 * provide this.onButtonClicked which consumes specific button identities.
 *
 */
public class DialogEventAdapter implements DialogEventListener {

	/**
	 * Defaults to false, so a negative button click goes to onButtonClicked.
	 */
	private boolean treatNegativeButtonAsCancelEvent;

	/**
	 * Basic constructor which by default treats Negative Button as just button clicked event
	 */
	public DialogEventAdapter() {
	}

	/**
	 * Constructor allows to specify if negative button should be treated as cancel event.
	 * @param treatNegativeButtonAsCancelEvent
	 *            whether a negative button click is handled as cancel event
	 */
	public DialogEventAdapter(boolean treatNegativeButtonAsCancelEvent) {
		this.treatNegativeButtonAsCancelEvent = treatNegativeButtonAsCancelEvent;
	}

	/**
	 * The original event is passed on, so when negative counts as cancel, onCancelled receives a
	 * ButtonClickedEvent whose type is BUTTON_CLICKED.
	 */
	private void onButtonEvent(DialogEvent event, DialogFragment dialog, ButtonClickedEvent buttonEvent) {
		int button = buttonEvent.getClickedButton();
		if (treatNegativeButtonAsCancelEvent && button == DialogInterface.BUTTON_NEGATIVE) {
			onCancelled(event, dialog);
		} else {
			onButtonClicked(buttonEvent, button, dialog);
		}
	}

	/**
	 * Handles button clicked on dialog Button identity can be one of the predefined button ids (e.g.
	 * DialogInterface.BUTTON_POSITIVE) or custom identifier set by application.
	 * @param button
	 *            button identity
	 * @param dialog
	 *            dialog instance
	 */
	public void onButtonClicked(ButtonClickedEvent event, int button, DialogFragment dialog) {
		// for more convenient overriding
	}

	/**
	 * Handles cancelled action on dialog.
	 * @param event
	 *            dialog event data
	 * @param dialog
	 *            dialog instance
	 */
	public void onCancelled(DialogEvent event, DialogFragment dialog) {
		// for more convenient overriding
	}

	/**
	 * Handles custom event.
	 * @param event
	 *            dialog event data
	 * @param dialog
	 *            dialog instance
	 */
	protected void onCustomEvent(DialogEvent event, DialogFragment dialog) {
		// for more convenient overriding
	}

	@Override
	public void onDialogEvent(DialogEvent event, DialogFragment dialog) {
		// The casts rely on BUTTON_CLICKED and ITEM_SELECTED events being built as their
		// subclasses; a plain DialogEvent with either type throws ClassCastException. A null type
		// throws NullPointerException.
		switch (event.getType()) {
			case CANCELLED:
				onCancelled(event, dialog);
				break;
			case BUTTON_CLICKED:
				onButtonEvent(event, dialog, (ButtonClickedEvent) event);
				break;
			case ITEM_SELECTED:
				onItemSelected((ItemSelectedEvent) event, dialog);
				break;
			case CUSTOM:
				onCustomEvent(event, dialog);
				break;
			// Not reached with the four current types; any constant without its own case is
			// handled as a cancel.
			default:
				onCancelled(event, dialog);
		}
	}

	/**
	 * Handles list item selected on dialog. Item selected is an item from list dialog.
	 * @param event
	 *            dialog event data
	 * @param dialog
	 *            dialog instance
	 */
	public void onItemSelected(ItemSelectedEvent event, DialogFragment dialog) {
		// for more convenient overriding
	}
}
