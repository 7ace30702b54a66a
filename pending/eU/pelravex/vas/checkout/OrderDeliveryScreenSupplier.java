/*
 * Wizard step with an empty title whose fragment comes from the given factory, which is called
 * again on each getFragment call.
 */
package eu.pelravex.vas.checkout;

import eu.pelravex.vas.functional.Factory;
import eu.pelravex.vas.checkout2.OrderSelection;

import wizard.NamedWizardStep;

public class OrderDeliveryScreenSupplier extends NamedWizardStep<OrderSelection, OrderCheckoutFragment> {

	private Factory<? extends OrderCheckoutFragment> factory;

	public OrderDeliveryScreenSupplier(Factory<? extends OrderCheckoutFragment> supplier) {
		super("");
		this.factory = supplier;
	}

	@Override
	public OrderCheckoutFragment getFragment() {
		return factory.create();
	}
}
