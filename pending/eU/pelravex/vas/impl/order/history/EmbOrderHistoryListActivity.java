/*
 * Concrete order-history list screen. It attaches an OrderHistoryListFragment under the tag the
 * base class looks up for refreshes, shows the about-partner menu, and opens details for an order
 * id received through OrderOpener.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.actions.AboutPartnerMenu;
import eu.pelravex.vas.navigation.ActivityScreen;

import orderlist.OrderOpener;

public class EmbOrderHistoryListActivity
  extends BaseOrderHistoryListActivity
  implements OrderOpener
{
  @Override
  protected void attachContentFragment(FragmentTransaction paramT_2)
  {
    attachFragment(paramT_2, new OrderHistoryListFragment(), "AbsOrderHistoryListActivity.SCROLLABLE_FRAGMENT");
  }
  
  @Override
  protected void initActivity(Bundle paramBundle)
  {
    super.initActivity(paramBundle);
    AboutPartnerMenu.showAboutPartner(this);
  }
  
  @Override
  public void openOrderDetails(long paramLong)
  {
    // The id travels to the details screen as the ORDER_ID extra, written by OrderIdExtra.
    startOrderDetails(ActivityScreen.ORDER_HISTORY_DETAILS, OrderHistoryDetailsActivity.createOrderIdExtra(paramLong));
  }
}
