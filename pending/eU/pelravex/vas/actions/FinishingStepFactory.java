/*
 * Context factory that asks the given activity to finish and then builds the same ContextData as
 * SessionStepFactory.
 */
package eu.pelravex.vas.actions;

import android.app.Activity;

import eu.pelravex.vas.app.context.AppSettings;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextData;

public class FinishingStepFactory
  extends SessionStepFactory
{
  private Activity activity;
  
  public FinishingStepFactory(AppSettings paramAppSettings, Activity paramActivity)
  {
    super(paramAppSettings);
    this.activity = paramActivity;
  }
  
  @Override
  public ContextData createContext(AppContext paramAppContext)
  {
    // The finish request comes first, and the context is still created and returned afterwards.
    this.activity.finish();
    return super.createContext(paramAppContext);
  }
}
