/*
 * Pairs a FragmentContext with its activity for the Dagger factories. The second constructor takes
 * both from a FragmentBase.
 */
package eu.pelravex.vas.actions;

import android.app.Activity;
import android.content.Context;

import eu.pelravex.vas.impl.FragmentBase;

public class ScreenContext
{
  private FragmentContext fragmentContext;
  private Activity activity;
  
  public ScreenContext(FragmentContext paramFragmentContext, Activity paramActivity)
  {
    this.fragmentContext = paramFragmentContext;
    this.activity = paramActivity;
  }
  
  public ScreenContext(FragmentBase paramFragmentBase)
  {
    this(paramFragmentBase.getFragmentContext(), paramFragmentBase.getActivity());
  }
  
  public Context getContext()
  {
    // The activity itself is returned as the Context, so this is null whenever the activity is.
    return this.activity;
  }
  
  public FragmentContext getFragmentContext()
  {
    return this.fragmentContext;
  }
}
