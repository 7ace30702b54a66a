/*
 * An order history list screen that adds one GlobalOrderHistoryFragment under a fixed tag. It is
 * abstract, so subclasses must implement OrderHistoryListener's order selection callback.
 */
package app.orderhistory;

import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.impl.order.history.BaseOrderHistoryListActivity;
import eu.pelravex.vas.orderhistory.GlobalOrderHistoryFragment;

public abstract class AbsOrderHistoryListActivity extends BaseOrderHistoryListActivity implements OrderHistoryListener {

    @Override
    protected void addFragments(FragmentTransaction fragmentTransaction) {
        addFragment(fragmentTransaction, new GlobalOrderHistoryFragment(), "AbsOrderHistoryListActivity.SCROLLABLE_FRAGMENT");
    }
}
