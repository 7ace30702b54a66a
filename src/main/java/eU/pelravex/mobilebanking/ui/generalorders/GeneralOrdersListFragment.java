/*
 * A list screen for general orders with page id 211, using GeneralOrdersListController as its
 * presenter. It takes its title from the GENERAL_ORDERS_TITLE string.
 */
package eu.pelravex.mobilebanking.ui.generalorders;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.GeneralOrdersListController;

public class GeneralOrdersListFragment extends eMobileBankingExtendedListFragment
{

	@Override
	public void onBuild(eBuildMode buildMode) throws Exception
	{
		// The title is set before the base build runs, unlike the other screens here, which set it
		// after calling super.
		setTitle(getString(R.string.GENERAL_ORDERS_TITLE));
		super.onBuild(buildMode);
	}

	@Override
	public int getPageId()
	{
		return 211;
	}

	@Override
	public BasePresenter createPresenter(Bundle b)
	{
		return new GeneralOrdersListController(b);
	}

}
