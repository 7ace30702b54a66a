/*
 * Dagger factory that supplies the Context held by a ScreenContext, which is its activity.
 * checkNotNull fails when that activity is null, and get() reads it again on each call.
 */
package eu.pelravex.vas.actions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class ContextProvider2
  implements Factory<Context>
{
  private final ScreenContext holder;
  
  public ContextProvider2(ScreenContext paramScreenContext)
  {
    this.holder = paramScreenContext;
  }
  
  public static ContextProvider2 create(ScreenContext paramScreenContext)
  {
    return new ContextProvider2(paramScreenContext);
  }
  
  public static Context provideContext(ScreenContext paramScreenContext)
  {
    return Preconditions.checkNotNull(paramScreenContext.getContext());
  }
  
  @Override
  public Context get()
  {
    return provideContext(this.holder);
  }
}
