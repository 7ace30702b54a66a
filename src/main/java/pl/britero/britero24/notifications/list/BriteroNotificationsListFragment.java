/*
 * Builds the notifications list screen on the extended list fragment. createPresenter supplies the
 * presenter, and onBuild pads the list from integer resources and sets the title.
 */
package pl.britero.britero24.notifications.list;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import pl.britero.britero24.R;

import unnamed.BasePresenter;
import unnamed.ResourceUtils;
import unnamed.BriteroNotificationsListPresenter;

/**
 * Notifications list screen. The presenter built in createPresenter supplies the list contents.
 */
public class BriteroNotificationsListFragment extends
        eMobileBankingExtendedListFragment<BriteroNotificationsListPresenter> {

    /**
     * The notification list's page id (NotificationListFragment's), sent to the help window and
     * used for the refresh configuration.
     */
    @Override
    public int getPageId() {
        return 236;
    }

    @Override
    protected BasePresenter createPresenter(Bundle arguments) {
        return new BriteroNotificationsListPresenter(arguments);
    }

    @Override
    protected void onBuild(eBuildMode build) throws Exception {
        super.onBuild(build);

        // Uses the same four padding resources as the settings list, applied after the superclass
        // build has created the list view.
        getListView().setPadding(
                ResourceUtils.getInteger(getContext(), R.integer.paddingLeft),
                ResourceUtils.getInteger(getContext(), R.integer.paddingTop),
                ResourceUtils.getInteger(getContext(), R.integer.paddingRight),
                ResourceUtils.getInteger(getContext(), R.integer.paddingBottom));

        setTitleRes(R.string.NOTIFICATION_TITLE);
    }

    @Override
    public String getScreenTitle() {
        // Only delegates to the superclass.
        return super.getScreenTitle();
    }

    public int getListHeight() {
        // A fixed value that does not depend on the content or the padding resources.
        return 320;
    }
}
