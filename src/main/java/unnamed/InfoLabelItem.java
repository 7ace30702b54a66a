package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.eFragment;
import eu.pelravex.mobilebanking.R;

/**
 * A read-only form item: a label with a value under it (an account, a recipient, a date, a rate).
 * The form gives each item an id of its own. The text (label) and the message (value) can be
 * changed after the item is built. An item made from a layout takes its label, value and icon
 * views from it (pelravex_info_label_text, _value, _icon); an icon is shown once one is set.
 */
public class InfoLabelItem extends LinearLayout {

	private final TextView labelView;
	private final TextView valueView;
	private ImageView iconView;

	public InfoLabelItem(eFragment form, String label, String value, int id) {
		this(form, label, value, id, 0);
	}

	public InfoLabelItem(eFragment form, String label, String value, int id, int layoutResId) {
		super(form.getContext());
		setOrientation(LinearLayout.VERTICAL);
		setId(id);
		if (layoutResId != 0) {
			inflate(form.getContext(), layoutResId, this);
			labelView = (TextView) findViewById(R.id.pelravex_info_label_text);
			valueView = (TextView) findViewById(R.id.pelravex_info_label_value);
			iconView = (ImageView) findViewById(R.id.pelravex_info_label_icon);
		} else {
			labelView = new TextView(form.getContext());
			valueView = new TextView(form.getContext());
			addView(labelView);
			addView(valueView);
		}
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
	 * Shows the drawable beside the item.
	 */
	public void setIcon(int drawableResId) {
		if (iconView == null) {
			iconView = new ImageView(getContext());
			addView(iconView);
		}
		iconView.setImageResource(drawableResId);
		iconView.setVisibility(View.VISIBLE);
	}

	/**
	 * The view that shows the item (the item itself).
	 */
	public View getItemView() {
		return this;
	}
}
