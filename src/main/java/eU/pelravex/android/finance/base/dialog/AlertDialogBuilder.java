package eu.pelravex.android.finance.base.dialog;

import eu.pelravex.utils.ContextHelper;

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

	/**
	 * The texts given by resource are read from the application's resources at once, so the
	 * builder stays serializable.
	 */
	public AlertDialogBuilder setTitleRes(int titleRes) {
		return setTitle(getString(titleRes));
	}

	public AlertDialogBuilder setMessageRes(int messageRes) {
		return setMessage(getString(messageRes));
	}

	public AlertDialogBuilder setPositiveButtonRes(int positiveButtonRes) {
		return setPositiveButton(getString(positiveButtonRes));
	}

	public AlertDialogBuilder setTitle(int titleRes) {
		return setTitleRes(titleRes);
	}

	public AlertDialogBuilder setMessage(int messageRes) {
		return setMessageRes(messageRes);
	}

	public AlertDialogBuilder setPositiveButton(int positiveButtonRes) {
		return setPositiveButtonRes(positiveButtonRes);
	}

	public AlertDialogBuilder setNegativeButton(int negativeButtonRes) {
		return setNegativeButton(getString(negativeButtonRes));
	}

	/**
	 * The text of the only button of an information dialog: its positive button.
	 */
	public AlertDialogBuilder setButtonText(String buttonText) {
		return setPositiveButton(buttonText);
	}

	private static String getString(int res) {
		return ContextHelper.getInstance().getApplicationContext().getString(res);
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
