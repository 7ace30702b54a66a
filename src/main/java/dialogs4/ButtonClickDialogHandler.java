/*
 * Turns a dialog button click into one action call. onButtonClicked pairs the ButtonClickedEvent
 * (label) with the dialog fragment (value) in a LabelValue and passes it to the stored action. The
 * button index is ignored. The static helpers build such actions from a typed callback plus a
 * Bundle mapper. The Bundle is read either from the event's data or from the fragment's arguments.
 */
package dialogs4;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.functional.Functions;

import app.collect.Converter;
import common.LabelValue;

public class ButtonClickDialogHandler extends DialogEventAdapter {
	
	/**
	 * Receives every button click, whatever button index was reported.
	 */
	private ValueAction<? super LabelValue<ButtonClickedEvent, DialogFragment>> listener;
	
	public ButtonClickDialogHandler(ValueAction<? super LabelValue<ButtonClickedEvent, DialogFragment>> listener) {
		super(true);
		this.listener = listener;
	}
	
	protected static <DE extends DialogEvent, PositiveParam> ValueAction<LabelValue<DE, DialogFragment>> buildPositiveHandler(ValueAction<? super PositiveParam> positiveAction, Converter<? super Bundle, ? extends PositiveParam> paramMapper) {
		// Chain: pair, then label (the event), then getData, then paramMapper, then
		// positiveAction. The value passed on is built from the Bundle the event carries. The
		// event type is generic, so the same helper also serves non-click events.
		return ActionCallbacks.mapped(positiveAction, Functions.wrap((LabelValue<DE, DialogFragment> entry) -> entry.label).andThen(DialogEvent::getData).andThen(paramMapper));
	}
	
	protected static <DE extends DialogEvent, PositiveParam> ValueAction<LabelValue<DE, DialogFragment>> fromBundleCallback(ValueAction<? super PositiveParam> positiveAction, Converter<? super Bundle, ? extends PositiveParam> paramMapper) {
		// Same chain as buildPositiveHandler, but it reads the fragment's arguments Bundle (the
		// pair's value) instead of the event data. The mapper sees whatever was stored in the
		// arguments when the dialog was created.
		return ActionCallbacks.mapped(positiveAction, Functions.wrap((LabelValue<DE, DialogFragment> entry) -> entry.value).andThen(Fragment::getArguments).andThen(paramMapper));
	}
	
	public static DialogEventListener ofVoidCallback(ValueAction<? super Void> positiveAction) {
		// The action runs on any button click and receives neither the event nor the fragment.
		return new ButtonClickDialogHandler(ActionCallbacks.ignoreValue(positiveAction));
	}
	
	public static <PositiveParam> DialogEventListener forBundleCallback(ValueAction<? super PositiveParam> positiveAction, Converter<? super Bundle, ? extends PositiveParam> paramMapper) {
		return new ButtonClickDialogHandler(fromBundleCallback(positiveAction, paramMapper));
	}
	
	@Override
	public void onButtonClicked(ButtonClickedEvent event, int which, DialogFragment dialog) {
		// which is not forwarded, so the action cannot tell buttons apart by index.
		listener.execute(LabelValue.of(event, dialog));
	}

}
