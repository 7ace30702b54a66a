/*
 * Static transfer menu screen; both presenter factories route through createListPresenter, so
 * either base-class call yields a TransferMenuPresenter.
 */
package eu.pelravex.mobilebanking.ui.transfer;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingStaticListFragment;

import unnamed.BasePresenter;
import unnamed.ListPresenter;
import unnamed.TransferMenuPresenter;

public class TransferMenuListFragment extends eMobileBankingStaticListFragment
{

	@Override
	protected BasePresenter createPresenter(Bundle savedState)
	{
		return this.createListPresenter(savedState);
	}

	@Override
	protected ListPresenter createListPresenter(Bundle savedState)
	{
		return new TransferMenuPresenter(savedState);
	}

	@Override
	public int getPageId()
	{
		return 17;
	}

}
