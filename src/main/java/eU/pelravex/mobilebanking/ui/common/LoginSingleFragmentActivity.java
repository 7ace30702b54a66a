/*
 * Counts every user interaction as activity by resetting the app's inactivity monitor, if the app
 * instance exists.
 */
package eu.pelravex.mobilebanking.ui.common;

import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public class LoginSingleFragmentActivity extends eSingleFragmentBankingActivity
{

	@Override
	protected void onUserActivity()
	{
		eMobileBankingApp iapp = eMobileBankingApp.getInstance();
		if (iapp != null)
		{
			iapp.resetInactivityMonitor(true);
		}
	}
}
