/*
 * Wizard step titled from the payment step title resource.
 */
package eu.pelravex.vas.checkout;

import app.android.resource.MessageIds;

import android.content.Context;

import eu.pelravex.vas.checkout2.OrderSelection;

import wizard.NamedWizardStep;

public class PaymentStepFactoryBase extends NamedWizardStep<OrderSelection, PaymentStepBase> {

	public PaymentStepFactoryBase(Context context) {
		super(context.getString(MessageIds.paymentStepTitle));
	}

	@Override
	public PaymentStepBase getFragment() {
		// Each call returns a new OrderDeliveryContainerFactory as this step's fragment.
		return new OrderDeliveryContainerFactory();
	}
}
