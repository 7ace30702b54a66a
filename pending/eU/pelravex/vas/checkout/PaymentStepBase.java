/*
 * Payment step that builds both its view and its next action from a PaymentStepFactory created
 * with the step; subclasses only choose the payment view.
 */
package eu.pelravex.vas.checkout;

import android.os.Bundle;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.navigation.Navigation;

import common.LabelValue;

import order.OrderActionHandler;

public abstract class PaymentStepBase extends CheckoutStepView {

	private PaymentStepFactory stepHelper;

	@Override
	public String getTitle() {
		return Navigation.FragmentScreen.ORDER_PAYMENT_OPTIONS.getKey();
	}

	@Override
	protected LabelValue<String, Integer> getStepKey() {
		// Tracked under this label as step number 3.
		return LabelValue.of("CheckoutStepPayment", 3);
	}

	@Override
	protected ViewCreatorAndFiller<? super OrderSelection> createStepView(Bundle savedInstanceState) {
		return createPaymentView(stepHelper);
	}

	protected abstract ViewCreatorAndFiller<? super OrderSelection> createPaymentView(
			PaymentStepFactory paymentStepHelperFactory);

	@Override
	protected VoidAction createStepAction() {
		return stepHelper.getButtonHandler();
	}

	@Override
	protected void onCreateStep(Bundle savedInstanceState) {
		// Set before the superclass step creation runs; createStepView and createStepAction both
		// read it without a null check. The last argument is true when restoring from saved state.
		stepHelper = new PaymentStepFactory(this, new OrderActionHandler(this), savedInstanceState != null);
		super.onCreateStep(savedInstanceState);
	}
}
