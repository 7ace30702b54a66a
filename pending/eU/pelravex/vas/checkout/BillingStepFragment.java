/*
 * Supplies the billing step of checkout to the CheckoutStepView base. Its title comes from the
 * ORDER_BILLING screen key, and both its view and its confirm action come from one
 * OrderBillingView.
 */
package eu.pelravex.vas.checkout;

import android.os.Bundle;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.navigation.FragmentScreen;

import order.OrderActionHandler;

import common.LabelValue;

public class BillingStepFragment extends CheckoutStepView {

	private OrderBillingView billingView;

	@Override
	public String getTitle() {
		return FragmentScreen.ORDER_BILLING.getKey();
	}

	@Override
	protected LabelValue<String, Integer> getStepKey() {
		return null;
	}

	@Override
	protected ViewCreatorAndFiller<? super OrderSelection> createStepView(Bundle icicle) {
		billingView = new OrderBillingView(this, new OrderActionHandler(this),
				OrderDeliveryScreen.orderDeliveryConverter);
		return billingView.getViewCreator();
	}

	@Override
	protected VoidAction createStepAction() {
		// Reads the billingView made in createStepView, so that method must have run first.
		return billingView.getConfirmAction();
	}

}
