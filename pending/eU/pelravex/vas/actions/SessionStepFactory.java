/*
 * Context factory that builds ContextData from an AppContext, using the component's screen
 * navigator from getFormatter and an empty SparseIntArray.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.vas.app.context.AppSettings;

import android.util.SparseIntArray;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ContextFactory;

public class SessionStepFactory
  implements ContextFactory
{
  private AppSettings component;
  
  public SessionStepFactory(AppSettings paramAppSettings)
  {
    this.component = paramAppSettings;
  }
  
  @Override
  public ContextData createContext(AppContext paramAppContext)
  {
    // The new context starts with an empty SparseIntArray of initial capacity 0.
    return ContextData.createWithContext(paramAppContext, this.component.getFormatter(), new SparseIntArray(0));
  }
}
