/*
 * Hosts the ticket list fragment inside its own layout, turns on swipe-to-refresh once saved state
 * is restored, and runs without an action bar.
 */
package eu.pelravex.vas.standalone.skycash.transport;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.impl.ActionBarMode;
import eu.pelravex.vas.impl.BaseActivity;
import eu.pelravex.vas.standalone.R;

/**
 * Used for displaying SkyCash tickets list.
 */
public class SkyCashTicketsListActivity extends BaseActivity {
    /**
     * Tag under which the list fragment is added, so it can be looked up in the fragment manager
     * by this name.
     */
    private static final String FRAGMENT_TAG = "SkyCashTicketsListActivity.FragmentTag";

    @Override
    protected void onBundleRestored(Bundle savedInstanceState) {
        super.onBundleRestored(savedInstanceState);
        // Runs after super so the base activity's restore work is done before swipe-to-refresh is
        // set up.
        setupSwipeRefresh();
    }

    @Override
    protected void onConfigureTransaction(FragmentTransaction transaction) {
        addFragment(transaction, new SkyCashTicketsListFragment(), FRAGMENT_TAG);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.vas_skycash_tickets_list_activity;
    }

    @Override
    protected ActionBarMode getActionBarMode() {
        return ActionBarMode.NONE;
    }
}
