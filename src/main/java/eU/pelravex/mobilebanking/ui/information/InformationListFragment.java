/*
 * Uses the message dialog screen's layout and button handling unchanged, with
 * InformationListController as presenter and page id -41.
 */
package eu.pelravex.mobilebanking.ui.information;

import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.messagedialog.MessageDialogFragment;

import unnamed.BasePresenter;
import unnamed.InformationListController;

public class InformationListFragment extends MessageDialogFragment
{

	@Override
	public BasePresenter createPresenter(Bundle b)
	{
		return new InformationListController(b);
	}

	@Override
	public int getPageId()
	{
		return -41;
	}

}
