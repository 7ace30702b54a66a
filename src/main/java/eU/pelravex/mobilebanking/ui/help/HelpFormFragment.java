/*
 * Reuses the information list screen, but with a help form controller and page id -151.
 */
package eu.pelravex.mobilebanking.ui.help;

import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.information.InformationListFragment;

import unnamed.BasePresenter;
import unnamed.HelpFormController;

public class HelpFormFragment extends InformationListFragment
{

	@Override
	public BasePresenter createPresenter(Bundle b)
	{
		return new HelpFormController(b);
	}

	@Override
	public int getPageId()
	{
		return -151;
	}
}
