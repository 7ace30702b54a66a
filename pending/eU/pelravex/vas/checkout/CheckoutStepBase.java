/*
 * Base for checkout wizard steps that reads the order from the wizard selection and, on first
 * creation only, reports the step to the tracker.
 */
package eu.pelravex.vas.checkout;

import android.os.Bundle;

import java.util.List;

import app.cart.CartActions;

import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.functional.Consumers;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.wizard.WizardFragment;

import common.LabelValue;

import order.CombinedHandlers;
import order.HasNumber;

import wizard.WizardController;

public abstract class CheckoutStepBase extends WizardFragment<OrderSelection> implements OrderHolder, HasNumber {

	@Override
	public ExtendedOrderDetails getOrder() {
		return getSelection().getOrderDetails();
	}

	@Override
	public long getNumericId() {
		// Requires the selection to hold an order with a summary header; the id is that header's
		// id.
		return getOrder().getOrderSummary().getHeader().getId();
	}

	@Override
	public void onBack(WizardController<OrderSelection> controller) {
	}

	protected abstract LabelValue<String, Integer> getStepKey();

	public CombinedHandlers getStepService() {
		return getHandler(CombinedHandlers.class);
	}

	@Override
	protected void onActivityCreated2(Bundle savedInstanceState) {
		super.onActivityCreated2(savedInstanceState);
		addHandler(CombinedHandlers.class);
		// Only on fresh creation, so restoring from saved state does not track the step a second
		// time.
		if (savedInstanceState == null) {
			loadStepData();
		}
	}

	private void loadStepData() {
		LabelValue<String, Integer> key = getStepKey();
		// Steps without a key, and selections without an order, are not tracked.
		if (key == null || getOrder() == null) {
			return;
		}
		// The key's label names the step and its value is passed to execute, e.g.
		// "CheckoutStepPayment" with 3 for the payment step.
		getTracker().trackStep(key.label, CartActions.checkoutWith(Functions.identity()),
				Consumers.mapInput(CartActions.allItems(), o -> fetchStepItems(o)))
				.execute(key.value);
	}

	private List fetchStepItems(Object order) {
		// The argument is ignored; the items always come from the current order's summary.
		return getOrder().getOrderSummary().getItems();
	}
}
