/*
 * Delivery method label using a layout that, besides the two text lines, holds price and
 * discounted price TextViews. That layout must contain views with the text1, text2, price and
 * discount_text ids for the inherited setters and the getters here to work.
 */
package eu.pelravex.vas.order.delivery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.order.LabeledMethodView;

public class DeliveryMethodLabel extends LabeledMethodView {

	public DeliveryMethodLabel(Context context) {
		super(context, R.layout.vas_delivery_method_spinner_selected_item);
	}

	public DeliveryMethodLabel(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.vas_delivery_method_spinner_selected_item);
	}

	public TextView getPrice() {
		return ((TextView) findViewById(R.id.price));
	}

	public TextView getDiscountedPrice() {
		return ((TextView) findViewById(R.id.discount_text));
	}

}
