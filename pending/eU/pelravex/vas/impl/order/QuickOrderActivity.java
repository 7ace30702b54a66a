/*
 * Order screen with a one-step wizard: a delivery screen supplier that creates
 * OrderCheckoutFragment instances. It shows no header, takes its title from localized text, and
 * handles refresh by forwarding to the fragment in the order container.
 */
package eu.pelravex.vas.impl.order;

import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import wizard.WizardBuilder;
import wizard.WizardModel;
import wizard.WizardStep;

import base.BaseOrderActivity;

import android.view.ViewGroup;

import ui.support.FragmentFactory;

import eu.pelravex.vas.checkout.OrderDeliveryScreenSupplier;
import eu.pelravex.vas.checkout.OrderCheckoutFragment;
import eu.pelravex.vas.checkout2.OrderSelection;

import order.Refreshable;

public class QuickOrderActivity extends BaseOrderActivity {

    /**
     * Protected so that subclasses can supply a different single step.
     */
    protected WizardStep<OrderSelection, OrderCheckoutFragment> createItemProvider() {
        return new OrderDeliveryScreenSupplier(new FragmentFactory<>(this, OrderCheckoutFragment.class));
    }

    @Override
    protected WizardModel<OrderSelection> buildWizard(WizardBuilder<OrderSelection> builder) {
        return builder.from(createItemProvider()).getModel();
    }

    @Override
    protected void attachHeader(ViewGroup headerContainer) {
     // no header required
    }

    @Override
    public void refresh() {
        // The fragment in orderContainer must implement Refreshable; when no fragment is attached,
        // the refresh is skipped.
        Refreshable refreshable = (Refreshable) getSupportFragmentManager().findFragmentById(WidgetIds.orderContainer);
        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    @Override
    protected CharSequence getScreenTitle() {
        return getLocalizedText(MessageIds.quickOrderTitle);
    }
}
