/*
 * List screen of direct debits, page id 277, backed by a DirectDebitListModel; it sets its window
 * title once the fragment is ready and supplies the text shown when the list is empty.
 */
package eu.pelravex.mobilebanking.ui.transfer.directdebit;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.ResourceUtils;
import unnamed.DirectDebitListModel;

public class DirectDebitListFragment extends eMobileBankingExtendedListFragment {

    @Override
    protected synchronized void onFragmentReady(boolean reload) throws Exception {
        // The superclass setup runs first, and only then is the title applied.
        super.onFragmentReady(reload);
        setTitleRes(R.string.DIRECT_DEBIT_WINDOW_TITLE);
    }

    @Override
    protected String getEmptyListText() {
        return ResourceUtils.getString(R.string.DIRECT_DEBIT_EMPTY_LIST);
    }

    @Override
    public int getPageId() {
        return 277;
    }

    @Override
    protected BasePresenter createPresenter(Bundle bundle) {
        return new DirectDebitListModel(bundle);
    }
}
