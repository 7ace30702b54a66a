package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.eFragment;

/**
 * A read-only form item: a label with a value under it (an account, a recipient, a date, a rate).
 * The form gives each item an id of its own. The text (label) and the message (value) can be
 * changed after the item is built.
 */
public class InfoLabelItem extends LinearLayout {

	private final TextView labelView;
	private final TextView valueView;

	public InfoLabelItem(eFragment form, String label, String value, int id) {
		super(form.getContext());
		setOrientation(LinearLayout.VERTICAL);
		setId(id);
		labelView = new TextView(form.getContext());
		valueView = new TextView(form.getContext());
		addView(labelView);
		addView(valueView);
		setText(label);
		setValue(value);
	}

	/**
	 * The label; an empty label is not shown.
	 */
	public void setText(String label) {
		labelView.setText(label);
		labelView.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
	}

	public void setValue(String value) {
		valueView.setText(value);
	}

	public void setMessage(String message) {
		setValue(message);
	}

	public String getValue() {
		return valueView.getText().toString();
	}

	/**
	 * The view that shows the item (the item itself).
	 */
	public View getItemView() {
		return this;
	}
}
