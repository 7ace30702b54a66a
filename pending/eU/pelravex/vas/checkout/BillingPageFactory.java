/*
 * Supplies the billing step of a wizard over OrderSelection, titled from a string resource at
 * construction; each getFragment call returns a new BillingStepFragment.
 */
package eu.pelravex.vas.checkout;

import android.content.Context;

import eu.pelravex.vas.checkout2.OrderSelection;

import app.android.resource.MessageIds;
import wizard.NamedWizardStep;

public class BillingPageFactory extends NamedWizardStep<OrderSelection, BillingStepFragment> {

    public BillingPageFactory(Context context) {
        super(context.getString(MessageIds.billingStepTitle));
    }

    @Override
    public BillingStepFragment getFragment() {
        return new BillingStepFragment();
    }
}
