/*
 * Wraps a radio-group control as a labeled form input that yields the selected adapter item as a
 * typed value. Choices come in through setAdapter and setPosition drives the selection. The
 * getters all read the checked button id from the same input view, which also saves and restores
 * its own state.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LabeledInput;
import android.widget.Adapter;
import android.widget.SpinnerAdapter;

import eu.pelravex.android.finance.forms.R;
import eu.pelravex.android.finance.view.RadioGroupControl;

import unnamed.SelectionInput;

public class LabeledRadioGroup<V> extends LabeledInput<RadioGroupControl, Object>
		implements SelectionInput<V> {

	public LabeledRadioGroup(final Context context) {
		this(context, null);
	}

	public LabeledRadioGroup(final Context context, final AttributeSet attrs) {
		this(context, attrs, R.attr.labeledRadioGroupStyle);
	}

	public LabeledRadioGroup(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int getDefaultInputResourceId() {
		return R.layout.input_radio_group;
	}

	@SuppressWarnings("unchecked")
	@Override
	public V getValue() {
		// An id of -1 is treated as no choice made, so the method returns null instead of asking
		// the control for an item.
		final int id = getInputView().getCheckedRadioButtonId();
		if (id == -1) {
			return null;
		}

		// The cast to V is unchecked, so a wrong item type fails only where the caller uses the
		// result.
		return (V) getInputView().getItemByViewId(id);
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
	public RadioGroupControl getInputView() {
		return (RadioGroupControl) super.getInputView();
	}

	@Override
	public V getSelectedValue() {
		return getValue();
	}

	@Override
	public int getSelectedValueId() {
		// This is the checked button's view id, the same id getValue uses for its lookup, not an
		// adapter row id.
		return getInputView().getCheckedRadioButtonId();
	}

	@Override
	public void setAdapter(final Adapter adapter) {
		// Any Adapter that is not a SpinnerAdapter throws ClassCastException here.
		getInputView().setAdapter((SpinnerAdapter) adapter);
	}

	@Override
	public void setPosition(final int position) {
		getInputView().checkByPosition(position);
	}

}
