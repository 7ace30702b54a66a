/*
 * List screen for direct debit history, page id 278, whose data comes from a
 * DirectDebitHistoryModel created from the fragment's bundle.
 */
package eu.pelravex.mobilebanking.ui.transfer.directdebit;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import unnamed.BasePresenter;
import unnamed.DirectDebitHistoryModel;

public class DirectDebitHistoryListFragment extends eMobileBankingExtendedListFragment {
    @Override
    public int getPageId() {
        return 278;
    }

    @Override
    protected BasePresenter createPresenter(Bundle bundle) {
        return new DirectDebitHistoryModel(bundle);
    }
}
