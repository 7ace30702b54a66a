/*
 * Wizard step titled with the localized delivery step title; each getFragment call returns a new
 * DeliveryStepFragment.
 */
package eu.pelravex.vas.checkout;

import android.content.Context;

import eu.pelravex.vas.checkout2.OrderSelection;

import app.android.resource.MessageIds;

import wizard.NamedWizardStep;

public class OrderDeliveryScreenFactory extends NamedWizardStep<OrderSelection, DeliveryStepFragment> {

	public OrderDeliveryScreenFactory(Context context) {
		super(context.getString(MessageIds.deliveryStepTitle));
	}

	@Override
	public DeliveryStepFragment getFragment() {
		return new DeliveryStepFragment();
	}

}
