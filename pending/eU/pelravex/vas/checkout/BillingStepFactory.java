/*
 * Payment-titled wizard step whose fragment is a new CheckoutStepFragment instead of the base
 * class's fragment.
 */
package eu.pelravex.vas.checkout;

import android.content.Context;

public class BillingStepFactory extends PaymentStepFactoryBase {

	public BillingStepFactory(Context context) {
		super(context);
	}

	@Override
	public PaymentStepBase getFragment() {
		return new CheckoutStepFragment();
	}

}
