/*
 * A horizontal version of the picker that overrides the layout and orientation hooks the parent's
 * init calls during construction, and centres its children vertically. Both constructors end in
 * the parent's two-argument constructor and its default style.
 */
package eu.pelravex.vas.quantity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import eu.pelravex.vas.R;

public class QuantityPickerHorizontal extends QuantityPicker {

	public QuantityPickerHorizontal(Context context) {
		this(context, null);
		initGravity();
	}

	public QuantityPickerHorizontal(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGravity();
	}

	private void initGravity() {
		setGravity(Gravity.CENTER_VERTICAL);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.vas_number_picker_horizontal;
	}

	@Override
	protected int getNumberPickerOrientation() {
		return HORIZONTAL;
	}
}
