/*
 * A list fragment on the extended list base that adds only a fixed page id and an
 * AccountsPageablePresenter built from the bundle it receives.
 */
package eu.pelravex.mobilebanking.ui.account;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import unnamed.AccountsPageablePresenter;
import unnamed.BasePresenter;

public class AccountsPageableListFragment extends eMobileBankingExtendedListFragment {

	@Override
	public int getPageId() {
		return 205;
	}

	@Override
	protected BasePresenter createPresenter(Bundle arg0) {
		return new AccountsPageablePresenter(arg0);
	}
}
