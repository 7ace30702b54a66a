/*
 * Shows the details of a single ticket: the ticket carried by the launching intent goes into a
 * details fragment placed in the base activity's container, the container's background is
 * recolored once saved state is restored, and no action bar is used.
 */
package eu.pelravex.vas.standalone.skycash.transport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.impl.ActionBarMode;
import eu.pelravex.vas.impl.BaseActivity;
import eu.pelravex.vas.standalone.R;

import unnamed.ResourceUtils;
import unnamed.TicketIntents;

/**
 * Used for displaying SkyCash ticket details.
 */
public class SkyCashTicketDetailsActivity extends BaseActivity {
    @Override
    protected void onBundleRestored(Bundle savedInstanceState) {
        super.onBundleRestored(savedInstanceState);
        findViewById(getContainerId()).setBackgroundColor(ResourceUtils.getColor(this, R.color.sky_cash_window_background));
    }

    @Override
    protected void onConfigureTransaction(FragmentTransaction transaction) {
        Intent intent = getIntent();
        // The fragment is added into the container, not swapped in with replace.
        transaction.add(getContainerId(), SkyCashTicketDetailsFragment.newInstance(TicketIntents.getTicket(intent)));
    }

    @Override
    protected ActionBarMode getActionBarMode() {
        return ActionBarMode.NONE;
    }
}
