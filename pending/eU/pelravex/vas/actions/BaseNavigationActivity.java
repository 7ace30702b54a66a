/*
 * Activity base that shows the action bar with home-as-up. It sends the home item to the screen's
 * home navigation when no superclass handler consumed it. The Dynatrace Callback enter and exit
 * calls bracket the handler on every return and throw path.
 */
package eu.pelravex.vas.actions;

import android.view.MenuItem;

import com.dynatrace.android.callback.Callback;

import eu.pelravex.vas.impl.NavigationRouter;

public abstract class BaseNavigationActivity
  extends NavigationRouter
{
  protected boolean isHomeItem(MenuItem paramMenuItem)
  {
    return paramMenuItem.getItemId() == android.R.id.home;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    Callback.onOptionsItemSelected_ENTER(paramMenuItem);
    try
    {
      boolean bool1 = super.onOptionsItemSelected(paramMenuItem);
      // Up navigation happens only when super returned false and the item id is android.R.id.home;
      // otherwise super's result is returned unchanged.
      if ((!bool1) && (isHomeItem(paramMenuItem)))
      {
        navigateUp();
        Callback.onOptionsItemSelected_EXIT();
        return true;
      }
      Callback.onOptionsItemSelected_EXIT();
      return bool1;
    }
    catch (Throwable localThrowable)
    {
      // EXIT is reported before the throwable is rethrown, so enter and exit stay paired.
      Callback.onOptionsItemSelected_EXIT();
      throw localThrowable;
    }
  }
  
  @Override
  protected ActionBarMode getActionBarMode()
  {
    return ActionBarMode.ACTION_BAR_HOME_AS_UP;
  }
  
  protected void navigateUp()
  {
    getActivityScreen().getHomeNavigation().navigate();
  }
}
