package eu.pelravex.mobilebanking.britero.ui.information;

import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.messagedialog.MessageDialogFragment;

import unnamed.BasePresenter;
import unnamed.InformationListController;

/**
 * Message dialog whose content comes from an InformationListController built from the bundle passed
 * to createPresenter.
 */
public class BriteroInformationListFragment extends MessageDialogFragment {
    @Override
    public int getPageId() {
        // Fixed negative page id of this dialog (the information list).
        return -41;
    }

    @Override
    public BasePresenter createPresenter(Bundle bundle) {
        return new InformationListController(bundle);
    }
}
