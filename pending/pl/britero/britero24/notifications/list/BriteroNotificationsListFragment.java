package pl.britero.britero24.notifications.list;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import pl.britero.britero24.R;

import unnamed.BasePresenter;
import unnamed.ResourceUtils;
import unnamed.BriteroNotificationsListPresenter;

/**
 * Notifications list screen. The presenter built in createModel supplies the list contents.
 */
public class BriteroNotificationsListFragment extends
        eMobileBankingExtendedListFragment<BriteroNotificationsListPresenter> {

    @Override
    protected BasePresenter createModel(Bundle arguments) {
        return new BriteroNotificationsListPresenter(arguments);
    }

    @Override
    protected void initView(eBuildMode build) throws Exception {
        super.initView(build);

        // Padding values are read as integer resources, so they can vary per resource qualifier.
        getList().setPadding(
                ResourceUtils.getInteger(getContext(), R.integer.paddingLeft),
                ResourceUtils.getInteger(getContext(), R.integer.paddingTop),
                ResourceUtils.getInteger(getContext(), R.integer.paddingRight),
                ResourceUtils.getInteger(getContext(), R.integer.paddingBottom));

        setTitle(R.string.NOTIFICATION_TITLE);
    }

    @Override
    protected String getTitleText() {
        return super.getTitleText();
    }

    /**
     * The list height is fixed at 320 whatever the number of rows.
     */
    @Override
    public int getListHeight() {
        return 320;
    }
}
