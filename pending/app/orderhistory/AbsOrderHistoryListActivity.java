package app.orderhistory;

import androidx.fragment.app.T_2;

import eu.pelravex.vas.impl.order.history.BaseOrderHistoryListActivity;
import eu.pelravex.vas.orderhistory.GlobalOrderHistoryFragment;

/**
 * Left abstract: subclasses must implement onOrderSelected.
 */
public abstract class AbsOrderHistoryListActivity extends BaseOrderHistoryListActivity implements OrderHistoryListener {

    @Override
    protected void addFragments(T_2 fragmentTransaction) {
        addFragment(fragmentTransaction, new GlobalOrderHistoryFragment(), "AbsOrderHistoryListActivity.SCROLLABLE_FRAGMENT");
    }
}
