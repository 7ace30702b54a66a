/*
 * Shows a text view as a labeled input whose value is the view's text, with saving and restoring
 * left to the view itself.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LabeledInput;
import android.widget.TextView;

import eu.pelravex.android.finance.forms.R;

public class LabeledTextView extends LabeledInput<TextView, CharSequence> {

	public LabeledTextView(final Context context) {
		this(context, null);
	}

	public LabeledTextView(final Context context, final AttributeSet attrs) {
		this(context, attrs, R.attr.labeledTextViewStyle);
	}

	public LabeledTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int getDefaultInputResourceId() {
		return R.layout.input_text_view;
	}

	@Override
	public CharSequence getValue() {
		// Null text becomes an empty value, and toString turns any styled text into a plain
		// String, so callers never get null or spans.
		CharSequence value = getInputView().getText();
		if (value == null)
			value = "";
		return value.toString();
	}

	@Override
	public Parcelable saveState() {
		return getInputView().onSaveInstanceState();
	}

	@Override
	public void restoreState(final Parcelable state) {
		getInputView().onRestoreInstanceState(state);
	}

}
