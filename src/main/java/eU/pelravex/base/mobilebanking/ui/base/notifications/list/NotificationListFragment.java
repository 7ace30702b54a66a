/*
 * A notification list screen with page id 236, backed by a NotificationListModel built from the
 * saved state.
 */
package eu.pelravex.base.mobilebanking.ui.base.notifications.list;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;
import eu.pelravex.mobilebanking.R;

import unnamed.BasePresenter;
import unnamed.NotificationListModel;

public class NotificationListFragment extends eMobileBankingExtendedListFragment {

    @Override
    public int getPageId() {
        return 236;
    }

    @Override
    protected BasePresenter createPresenter(Bundle savedInstanceState) {
        return new NotificationListModel(savedInstanceState);
    }

    @Override
    protected synchronized void onFragmentReady(boolean p_bNewView) throws Exception {
        // The title resource is set before the base fragment setup is called.
        setTitleRes(R.string.NOTIFICATION_TITLE);
        super.onFragmentReady(true);
    }

}
