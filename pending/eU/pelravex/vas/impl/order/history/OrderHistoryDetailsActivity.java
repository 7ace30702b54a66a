/*
 * Shows one order's details and tells the list screen whether it should refresh. The caller puts
 * the order id into the ORDER_ID extra through createOrderIdExtra, and this activity reads it to
 * build the details fragment. The result is -1 (RESULT_OK) with a boolean extra, which
 * isOrderChangedResult reads on the list side. That result is set both when the finish action runs
 * and whenever the activity restarts after being stopped.
 */
package eu.pelravex.vas.impl.order.history;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.intent.callers.IntentUtils;
import app.android.resource.MessageIds;
import com.dorrebex.android.base.interfaces.VoidAction;
import eu.pelravex.vas.actions.AboutPartnerMenu;
import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.order3.BaseOrderHistoryDetailsFragment;
import eu.pelravex.vas.order3.OrderHistoryDetailsFragment;
import eu.pelravex.vas.order3.SourceProvider;

public class OrderHistoryDetailsActivity
  extends BaseNavigationActivity
  implements SourceProvider
{
  private void notifyOrderChangedAndFinish()
  {
    setOrderChangedResult();
    finish();
  }
  
  private void setOrderChangedResult()
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("OrderHistoryDetailsActivityStandard:orderChangedResultCode", true);
    setResult(-1, IntentUtils.withClassLoader(localIntent));
  }
  
  /**
   * A null intent or a missing extra both give false, so the list does not refresh.
   */
  public static boolean isOrderChangedResult(Intent paramIntent)
  {
    if (paramIntent != null) {
      return paramIntent.getBooleanExtra("OrderHistoryDetailsActivityStandard:orderChangedResultCode", false);
    }
    return false;
  }
  
  public static IntentWriter createOrderIdExtra(long paramLong)
  {
    return new OrderIdExtra(paramLong);
  }
  
  protected BaseOrderHistoryDetailsFragment createDetailsFragment(long paramLong)
  {
    return OrderHistoryDetailsFragment.newInstance(paramLong);
  }
  
  @Override
  protected void attachContentFragment(FragmentTransaction paramT_2)
  {
    // A missing ORDER_ID extra falls back to 0L, so the fragment is then created for id 0.
    attachFragment(paramT_2, createDetailsFragment(getIntent().getLongExtra("ORDER_ID", 0L)), "BaseOrderHistoryDetailsFragment.FragmentTag");
  }
  
  @Override
  protected void initActivity(Bundle paramBundle)
  {
    super.initActivity(paramBundle);
    AboutPartnerMenu.showAboutPartner(this);
  }
  
  /**
   * Coming back to this screen after it was stopped marks the order as changed. A later finish
   * therefore still carries the changed flag unless the result is replaced.
   */
  @Override
  protected void onRestart()
  {
    super.onRestart();
    setOrderChangedResult();
  }
  
  @Override
  protected CharSequence getTitleText()
  {
    return getTextRes(MessageIds.orderDetailsTitle);
  }
  
  @Override
  public VoidAction getFinishAction()
  {
    return () -> notifyOrderChangedAndFinish();
  }
  
  // Writes the order id into the intent that opens the details screen.
  private static class OrderIdExtra
    implements IntentWriter
  {
    private final long orderId;
    
    private OrderIdExtra(long paramLong)
    {
      orderId = paramLong;
    }
    
    @Override
    public void writeToIntent(Intent paramIntent)
    {
      paramIntent.putExtra("ORDER_ID", orderId);
    }
  }
}
