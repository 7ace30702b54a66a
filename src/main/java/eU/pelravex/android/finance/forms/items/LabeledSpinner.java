/*
 * Wraps a spinner control as a labeled form input that reports the selected adapter item as a
 * typed value. The adapter arrives through setAdapter and setPosition moves the selection. The
 * getters read back from the same input view, which also saves and restores its own state.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LabeledInput;
import android.widget.Adapter;
import android.widget.SpinnerAdapter;

import eu.pelravex.android.finance.forms.R;
import eu.pelravex.android.finance.view.SpinnerControl;

import unnamed.SelectionInput;

public class LabeledSpinner<V> extends LabeledInput<SpinnerControl, Object> implements SelectionInput<V> {

	private boolean hintEnabled = true;
	private boolean hintShown = false;

	public LabeledSpinner(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public LabeledSpinner(final Context context) {
		this(context, null);
	}

	public LabeledSpinner(final Context context, final AttributeSet attrs) {
		this(context, attrs, R.attr.labeledSpinnerStyle);
	}

	@SuppressWarnings("unchecked")
	@Override
	public V getValue() {
		// The cast is unchecked, so a mismatched item type shows up only at the caller.
		return (V) getInputView().getSelectedItem();
	}

	@Override
	public Parcelable saveState() {
		return getInputView().onSaveInstanceState();
	}

	@Override
	public void restoreState(final Parcelable state) {
		getInputView().onRestoreInstanceState(state);
	}

	@Override
	public int getDefaultInputResourceId() {
		return R.layout.input_spinner;
	}

	@Override
	public SpinnerControl getInputView() {
		return (SpinnerControl) super.getInputView();
	}

	@Override
	public V getSelectedValue() {
		return getValue();
	}

	@Override
	public int getSelectedValueId() {
		// The selected row id is a long, and narrowing it to int keeps only its low 32 bits.
		return (int) getInputView().getSelectedItemId();
	}

	@Override
	public void setAdapter(final Adapter adapter) {
		// Throws ClassCastException for any Adapter that is not a SpinnerAdapter.
		getInputView().setAdapter((SpinnerAdapter) adapter);
	}

	@Override
	public void setPosition(final int position) {
		getInputView().setSelection(position);
	}
}
