/*
 * Wizard step titled from the confirmation message resource that creates a new confirmation screen
 * each time its fragment is requested.
 */
package eu.pelravex.vas.checkout;

import app.android.resource.MessageIds;

import android.content.Context;

import eu.pelravex.vas.checkout2.OrderSelection;

import wizard.NamedWizardStep;

/**
 * Wizard step showing the order confirmation screen.
 */
public class SummaryPresenter2 extends NamedWizardStep<OrderSelection, OrderConfirmationScreen> {

	public SummaryPresenter2(Context context) {
		super(context.getString(MessageIds.CONFIRMATION_TITLE));
	}

	@Override
	public OrderConfirmationScreen getFragment() {
		return new OrderConfirmationScreen();
	}

}
