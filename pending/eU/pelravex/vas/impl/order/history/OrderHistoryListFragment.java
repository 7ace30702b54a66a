/*
 * Pager fragment for the order-history list whose tab pages are MonthOrdersFragment instances, one
 * per month Calendar. The base setup creates the refresh callback first, so hideProgress can then
 * send false through it.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.orderhistory.MonthOrdersFragment;

import java.util.Calendar;

public class OrderHistoryListFragment
  extends OrderHistoryPagerFragment
{
  @Override
  public String getScreenName()
  {
    return FragmentScreen.ORDER_HISTORY_LIST.getKey();
  }
  
  @Override
  protected void initFragment(Bundle paramBundle)
  {
    super.initFragment(paramBundle);
    hideProgress();
  }
  
  @Override
  protected Fragment createPageFragment(Calendar paramCalendar)
  {
    return MonthOrdersFragment.newInstance(paramCalendar);
  }
}
