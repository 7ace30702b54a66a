package eu.pelravex.mobilebanking.ui.transfer.directdebit;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.ResourceUtils;
import unnamed.DirectDebitListModel;

public class DirectDebitListFragment extends eMobileBankingExtendedListFragment {

    @Override
    protected synchronized void setupScreen(boolean reload) throws Exception {
        // Base setup runs first with the same reload flag, and the direct debit title is set after
        // it.
        super.setupScreen(reload);
        setWindowTitle(R.string.DIRECT_DEBIT_WINDOW_TITLE);
    }

    @Override
    protected String getEmptyListMessage() {
        // Text shown in place of rows when the list has no direct debits.
        return ResourceUtils.getString(R.string.DIRECT_DEBIT_EMPTY_LIST);
    }

    @Override
    public int getScreenId() {
        return 277;
    }

    @Override
    protected BasePresenter createModel(Bundle bundle) {
        return new DirectDebitListModel(bundle);
    }
}
