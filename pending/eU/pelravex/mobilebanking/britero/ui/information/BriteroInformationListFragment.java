package eu.pelravex.mobilebanking.britero.ui.information;

import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.messagedialog.MessageDialogFragment;

import unnamed.BasePresenter;
import unnamed.InformationListPresenter;

/**
 * Message dialog whose content comes from an InformationListPresenter built from the bundle passed
 * to createDataSource.
 */
public class BriteroInformationListFragment extends MessageDialogFragment {
    @Override
    public int getRequestCode() {
        // Fixed negative request code for this dialog's requests.
        return -41;
    }

    @Override
    protected BasePresenter createDataSource(Bundle bundle) {
        return new InformationListPresenter(bundle);
    }
}
