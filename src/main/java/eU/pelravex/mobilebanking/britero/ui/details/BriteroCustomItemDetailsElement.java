/*
 * Inflates a label and value row into this LinearLayout and fills it, hiding the row when there is
 * no value.
 */
package eu.pelravex.mobilebanking.britero.ui.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.britero.libs.R;

public class BriteroCustomItemDetailsElement extends LinearLayout {
	private TextView labelView;
	private TextView valueView;
	private View itemLayout;

	public BriteroCustomItemDetailsElement(Context context) {
		super(context);
		// getLayoutID is called from this constructor, so a subclass override runs before that
		// subclass's fields are set.
		inflate(context, getLayoutID(), this);
		labelView = (TextView) findViewById(R.id.label);
		valueView = (TextView) findViewById(R.id.value);
		itemLayout = findViewById(R.id.itemLayout);
	}

	public void setLabelValue(String value) {
		// Upper-cased with the device's default locale.
		labelView.setText(value.toUpperCase());
	}

	public void setTextSize(int value) {
		valueView.setTextSize(value);
	}

	public void setTextValue(String value) {
		// A null or empty value hides the whole row instead of showing a blank value.
		if (TextUtils.isEmpty(value)) {
			itemLayout.setVisibility(View.GONE);
		} else {
			itemLayout.setVisibility(View.VISIBLE);
			valueView.setText(value);
		}
	}

	public void setLabelColor(int color) {
		labelView.setTextColor(color);
	}

	protected int getLayoutID() {
		return R.layout.item_details_label_value_element;
	}
}
