/*
 * Supplies the delivery step of checkout, titled by the ORDER_DELIVERY key and keyed as
 * "CheckoutStepDelivery" with value 2. Its view and its confirm action both come from one
 * OrderDeliveryScreen.
 */
package eu.pelravex.vas.checkout;

import android.os.Bundle;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.navigation.FragmentScreen;

import order.OrderActionHandler;

import common.LabelValue;

public class DeliveryStepFragment extends CheckoutStepView {

	private OrderDeliveryScreen deliveryScreen;

	@Override
	public String getTitle() {
		return FragmentScreen.ORDER_DELIVERY.getKey();
	}

	@Override
	protected LabelValue<String, Integer> getStepKey() {
		return LabelValue.of("CheckoutStepDelivery", 2);
	}

	@Override
	protected ViewCreatorAndFiller<? super OrderSelection> createStepView(Bundle icicle) {
		// The flag is true only when a saved bundle is given and false on a fresh creation.
		deliveryScreen = new OrderDeliveryScreen(this, new OrderActionHandler(this), icicle != null);
		return deliveryScreen.getViewCreator();
	}

	@Override
	protected VoidAction createStepAction() {
		// Needs the deliveryScreen made in createStepView, so that method must run first.
		return deliveryScreen.getConfirmAction();
	}

}
