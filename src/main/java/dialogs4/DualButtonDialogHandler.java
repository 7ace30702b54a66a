/*
 * Adds a cancel action to the inherited click handling. Clicks go to the parent's action, and
 * onCancelled sends the cancel event, paired with the fragment, to cancelCallback. The static
 * factories build both actions the same way in one of three ways: ignoring values, mapping the
 * event's data Bundle, or mapping the fragment's arguments Bundle.
 */
package dialogs4;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.vas.action2.ActionCallbacks;

import app.collect.Converter;
import common.LabelValue;

/**
 * Dialog handler that forwards button clicks and cancellation to separate callbacks.
 */
public class DualButtonDialogHandler extends ButtonClickDialogHandler {

	/**
	 * Receives cancellations only.
	 */
	private ValueAction<? super LabelValue<DialogEvent, DialogFragment>> cancelCallback;
	
	public DualButtonDialogHandler(ValueAction<? super LabelValue<ButtonClickedEvent, DialogFragment>> positiveCallback, ValueAction<? super LabelValue<DialogEvent, DialogFragment>> cancelCallback) {
		super(positiveCallback);
		this.cancelCallback = cancelCallback;
	}
	
	public static DialogEventListener ofVoid(ValueAction<? super Void> positiveAction, ValueAction<? super Void> cancelAction) {
		return new DualButtonDialogHandler(ActionCallbacks.ignoreValue(positiveAction),ActionCallbacks.ignoreValue(cancelAction));
	}
	
	public static <PositiveParam, NegativeParam> DialogEventListener ofBundle(ValueAction<? super PositiveParam> positiveAction, ValueAction<? super NegativeParam> cancelAction, Converter<? super Bundle, ? extends PositiveParam> positiveParamMapper, Converter<? super Bundle, ? extends NegativeParam> negativeParamMapper) {
		// Both actions use buildPositiveHandler. The positive mapper reads the click event's data
		// Bundle, and the negative mapper reads the cancel event's data Bundle. This works because
		// the helper is generic in the event type.
		return new DualButtonDialogHandler(buildPositiveHandler(positiveAction, positiveParamMapper),buildPositiveHandler(cancelAction, negativeParamMapper));
	}	
	
	public static <PositiveParam, NegativeParam> DialogEventListener ofBundleAlt(ValueAction<? super PositiveParam> positiveAction, ValueAction<? super NegativeParam> cancelAction, Converter<? super Bundle, ? extends PositiveParam> positiveParamMapper, Converter<? super Bundle, ? extends NegativeParam> negativeParamMapper) {
		// Both mappers receive the same Bundle, the fragment's arguments, so the positive and
		// cancel values differ only by their mapper.
		return new DualButtonDialogHandler(fromBundleCallback(positiveAction, positiveParamMapper),fromBundleCallback(cancelAction, negativeParamMapper));
	}		

	@Override
	public void onCancelled(DialogEvent event, DialogFragment dialog) {
		// Every button click goes to the positive callback, whatever its index, including a
		// negative button. Only cancellation reaches this one.
		cancelCallback.execute(LabelValue.of(event, dialog));
	}

}
