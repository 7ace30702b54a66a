/*
 * Makes the billing view's confirm action this payment step's action and keeps the base step
 * action for later. When the billing view reports a result, the consumer runs that stored base
 * action.
 */
package eu.pelravex.vas.checkout;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.checkout3.CheckoutStep;

import order.ResultConsumer;

public class CheckoutStepFragment extends PaymentStepBase {

	private OrderBillingView billingView;

	private VoidAction stepAction;

	@Override
	protected VoidAction createStepAction() {
		// Stored before returning, so the consumer set up in createPaymentView has a non-null
		// action to run. billingView must already exist at this point.
		this.stepAction = super.createStepAction();
		return billingView.getConfirmAction();
	}

	@Override
	protected ViewCreatorAndFiller<? super OrderSelection> createPaymentView(PaymentStepFactory factory) {
		billingView = new OrderBillingView(this, new ResultConsumer() {

			@Override
			public void consume(CheckoutStep r) {
				stepAction.execute();
			}
		}, OrderDeliveryScreen.orderDeliveryConverter);
		return factory.decorate(billingView.getViewCreator());
	}

}
