/*
 * Supplies the order summary step of a wizard over OrderSelection, titled from a string resource
 * at construction; each getFragment call returns a new OrderSummaryFragment.
 */
package eu.pelravex.vas.checkout;

import android.content.Context;

import eu.pelravex.vas.checkout2.OrderSelection;

import app.android.resource.MessageIds;
import wizard.NamedWizardStep;

public class ActionPageFactory extends NamedWizardStep<OrderSelection, OrderSummaryFragment> {

    public ActionPageFactory(Context context) {
        super(context.getString(MessageIds.summaryStepTitle));
    }

    @Override
    public OrderSummaryFragment getFragment() {
        return new OrderSummaryFragment();
    }
}
