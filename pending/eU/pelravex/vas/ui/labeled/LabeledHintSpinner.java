/*
 * Puts a HintSpinner inside the labeled spinner layout and exposes it as a typed value view. Value
 * reads and writes, the adapter and the selection listener are all forwarded to that inner
 * HintSpinner.
 */
package eu.pelravex.vas.ui.labeled;

import listing.ValueView;

import app.view2.ValueConsumer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import adapter2.ItemSource;

import eu.pelravex.form.labeled.LabeledSpinner;
import eu.pelravex.vas.ui.widget.spinner.HintSpinner;

/**
 * Compound view with Hint spinner
 */
public class LabeledHintSpinner<T> extends LabeledSpinner
	implements ValueView<T>
{

	/**
	 * A static helper is needed because the id must be set before the spinner reaches the
	 * superclass, and no statement may come before the super call.
	 */
	private static <T> HintSpinner<T> createHintSpinner(Context ctx, int id) {
		HintSpinner<T> spinner = new HintSpinner<T>(ctx);
		spinner.setId(id);
		return spinner;
	}

	public LabeledHintSpinner(Context context, int id) {
		super(context, createHintSpinner(context, id));
	}

	public LabeledHintSpinner(Context context, AttributeSet attrs) {
		super(context, attrs, new HintSpinner<T>(context));
	}

	/**
	 * The cast holds because both constructors give the superclass a HintSpinner.
	 */
	public HintSpinner<T> getHintSpinner() {
		return (HintSpinner<T>) getSpinner();
	}

	public ValueConsumer<? super T> getOnItemSelectedListener() {
		return getHintSpinner().getListener();
	}

	@Override
	public T getValue() {
		return getHintSpinner().getValue();
	}

	@Override
	public View invoke()
	{
		return this;
	}

	public void setAdapter(ItemSource<T> adapter) {
		getHintSpinner().setAdapter(adapter);
	}

	@Override
	public void setOnItemSelectedListener(ValueConsumer<? super T> listener) {
		getHintSpinner().setOnItemSelectedListener(listener);
	}

	@Override
	public void setValue(T value) {
		getHintSpinner().setValue(value);
	}
}
