/*
 * Hosts the outer-account linking fragment and returns its outcome to the caller. The result
 * starts as canceled (0) in initActivity and becomes -1 (RESULT_OK) only when onLinkingSucceeded
 * runs. The window is marked secure right after creation, and back presses go to the linking
 * fragment first.
 */
package eu.pelravex.vas.impl.outeraccount;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import backhandling.AccountInfoKt;
import backhandling.ConditionCheck;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.actions.WindowSecurity;
import eu.pelravex.vas.outeraccountlinking.OuterAccountLinkingFragment;

import linking.LinkingArguments;
import linking.LinkingCallbacks;

public class OuterAccountLinkingActivity
  extends BaseNavigationActivity
  implements LinkingCallbacks
{
  protected Fragment createLinkingFragment()
  {
    // The step code is read from the launching intent through LinkingArguments.
    return OuterAccountLinkingFragment.newInstance(LinkingArguments.readStepCode(getIntent()));
  }
  
  /**
   * Finishing here keeps whatever result is already set, which stays canceled unless success was
   * reported first.
   */
  @Override
  public void onLinkingFinished()
  {
    finish();
  }
  
  @Override
  protected void attachContentFragment(FragmentTransaction paramT_2)
  {
    super.attachContentFragment(paramT_2);
    attachFragment(paramT_2, createLinkingFragment(), "OUTER_ACCOUNT_LINKING_TAG");
  }
  
  @Override
  protected void initActivity(Bundle paramBundle)
  {
    super.initActivity(paramBundle);
    setResult(0);
  }
  
  @Override
  public void onLinkingSucceeded()
  {
    finishWithResult(-1);
  }
  
  // The linking fragment gets the back press first.
  @Override
  public void onBackPressed()
  {
    if (!AccountInfoKt.consumesBack((ConditionCheck)getSupportFragmentManager().findFragmentByTag("OUTER_ACCOUNT_LINKING_TAG"))) {
      super.onBackPressed();
    }
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    WindowSecurity.setSecure(this);
  }
  
  @Override
  public void onLinkingDismissed() {}
}
