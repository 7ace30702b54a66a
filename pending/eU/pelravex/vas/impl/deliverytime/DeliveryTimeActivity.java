/*
 * Shows the delivery-hours screen by adding a DeliveryTimeSelectFragment, under a fixed tag, as
 * the base navigation activity's first fragment, and takes the screen title from the
 * deliveryHoursTitle resource.
 */
package eu.pelravex.vas.impl.deliverytime;

import app.android.resource.MessageIds;

import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.deliverytime.DeliveryTimeSelectFragment;

public class DeliveryTimeActivity extends BaseNavigationActivity {

    @Override
    protected void addInitialFragment(FragmentTransaction fragmentTransaction) {
        addFragment(fragmentTransaction, new DeliveryTimeSelectFragment(), "DeliveryTimeActivity.DELIVERY_HOURS_FRAGMENT");
    }

    @Override
    protected CharSequence getScreenTitle() {
        return getString(MessageIds.deliveryHoursTitle);
    }
}
