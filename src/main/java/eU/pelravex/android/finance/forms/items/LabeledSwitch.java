/*
 * Wraps a compound button as a labeled on/off input, exposing its checked state as a Boolean value
 * and the button's own text as a description. Every read, write and state save goes straight to
 * the input view.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LabeledInput;
import android.widget.CompoundButton;

import eu.pelravex.android.finance.forms.R;

import unnamed.Switchable;

public class LabeledSwitch extends LabeledInput<CompoundButton, Boolean> implements Switchable {

	public LabeledSwitch(Context context) {
		// Unlike the other two constructors, this one passes no style attribute, so
		// labeledSwitchStyle is not applied.
		super(context);
	}

	public LabeledSwitch(Context context, AttributeSet attrs) {
		super(context, attrs, R.attr.labeledSwitchStyle);
	}

	public LabeledSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int getDefaultInputResourceId() {
		return R.layout.input_switch;
	}

	@Override
	public Boolean getValue() {
		return getInputView().isChecked();
	}

	@Override
	public Parcelable saveState() {
		return getInputView().onSaveInstanceState();
	}

	@Override
	public void restoreState(Parcelable state) {
		getInputView().onRestoreInstanceState(state);
	}

	@Override
	public boolean getSwitchValue() {
		// Unboxes getValue, which never returns null because it boxes the primitive from
		// isChecked.
		return getValue();
	}

	@Override
	public void setSwitchValue(boolean value) {
		getInputView().setChecked(value);
	}

	@Override
	public void setDescription(String value) {
		getInputView().setText(value);
	}

	@Override
	public String getDescription() {
		return (String) getInputView().getText();
	}

}
