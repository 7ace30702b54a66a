package eu.pelravex.android.finance.base.dialog;

import java.io.Serializable;

/**
 * The content of an alert: title, message, the texts of its buttons (a button without text is not
 * shown) and whether it can be cancelled. It travels in the arguments of the AlertDialogFragment
 * that build() makes.
 */
public class AlertDialogBuilder implements Serializable {

	private String title;
	private String message;
	private String positiveButton;
	private String negativeButton;
	private String neutralButton;
	private boolean cancelable = true;

	public AlertDialogBuilder() {
	}

	public AlertDialogBuilder(String title, String message) {
		this.title = title;
		this.message = message;
	}

	public AlertDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public AlertDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public AlertDialogBuilder setPositiveButton(String positiveButton) {
		this.positiveButton = positiveButton;
		return this;
	}

	public AlertDialogBuilder setNegativeButton(String negativeButton) {
		this.negativeButton = negativeButton;
		return this;
	}

	public AlertDialogBuilder setNeutralButton(String neutralButton) {
		this.neutralButton = neutralButton;
		return this;
	}

	public AlertDialogBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getPositiveButton() {
		return positiveButton;
	}

	public String getNegativeButton() {
		return negativeButton;
	}

	public String getNeutralButton() {
		return neutralButton;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	/**
	 * The dialog fragment for this content, as the injector makes AlertDialogFragment (the app
	 * binds its own subclass).
	 */
	public AlertDialogFragment build() {
		return AlertDialogFragment.newInstance(this);
	}
}
