/*
 * Base for order-history list screens. It opens the order details screen for a result, and when
 * that screen reports a changed order it asks the pager fragment attached under the shared tag to
 * reload its orders. The same resultListener object is passed to both start methods and is
 * registered in initActivity under the same request-code key, so results routed by that key reach
 * it.
 */
package eu.pelravex.vas.impl.order.history;

import android.content.Intent;
import android.os.Bundle;

import app.android.resource.MessageIds;
import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.navigation.Screen;

import intents.IntentHandlerFactory;

public abstract class BaseOrderHistoryListActivity
  extends BaseNavigationActivity
{
  // Refreshes the list when the details screen reports a changed order.
  private IntentHandlerFactory resultListener = new IntentHandlerFactory()
  {
    @Override
    public void handleResultIntent(int paramAnonymousInt, Intent paramAnonymousIntent)
    {
      if (OrderHistoryDetailsActivity.isOrderChangedResult(paramAnonymousIntent)) {
        refreshOrderList();
      }
    }
  };
  
  /**
   * Subclasses must attach an OrderHistoryPagerFragment under exactly this tag before a result
   * arrives. Otherwise findFragmentByTag returns null and the refreshOrders call fails.
   */
  protected void refreshOrderList()
  {
    ((OrderHistoryPagerFragment)getSupportFragmentManager().findFragmentByTag("AbsOrderHistoryListActivity.SCROLLABLE_FRAGMENT")).refreshOrders();
  }
  
  protected final void startOrderDetails(Screen paramScreen, IntentWriter paramIntentWriter)
  {
    getComponent().getStateRegistry().startForResult("AbsOrderHistoryListActivity.orderDetailsActivityRequestCode", paramScreen, paramIntentWriter, resultListener);
  }
  
  /**
   * Launches the same way as startOrderDetails, but also passes the given app context wrapped by
   * LocatedContext.of. The null argument is handed through as is.
   */
  protected final void startOrderDetailsForResult(Screen paramScreen, IntentWriter paramIntentWriter, AppContext paramAppContext)
  {
    getComponent().getStateRegistry().startForResultWithContext("AbsOrderHistoryListActivity.orderDetailsActivityRequestCode", paramScreen, paramIntentWriter, resultListener, null, LocatedContext.of(paramAppContext));
  }
  
  @Override
  protected void initActivity(Bundle paramBundle)
  {
    super.initActivity(paramBundle);
    getComponent().getStateRegistry().register("AbsOrderHistoryListActivity.orderDetailsActivityRequestCode", resultListener);
  }
  
  @Override
  protected CharSequence getTitleText()
  {
    return getTextRes(MessageIds.orderHistoryTitle);
  }
}
