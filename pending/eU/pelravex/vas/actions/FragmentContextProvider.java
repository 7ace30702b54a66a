/*
 * Dagger factory that supplies the FragmentContext held by a ScreenContext. get() reads it again
 * on each call, and checkNotNull fails when that context is null.
 */
package eu.pelravex.vas.actions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentContextProvider
  implements Factory<FragmentContext>
{
  private final ScreenContext holder;
  
  public FragmentContextProvider(ScreenContext paramScreenContext)
  {
    this.holder = paramScreenContext;
  }
  
  public static FragmentContextProvider create(ScreenContext paramScreenContext)
  {
    return new FragmentContextProvider(paramScreenContext);
  }
  
  public static FragmentContext provideFragmentContext(ScreenContext paramScreenContext)
  {
    return Preconditions.checkNotNull(paramScreenContext.getFragmentContext());
  }
  
  @Override
  public FragmentContext get()
  {
    return provideFragmentContext(this.holder);
  }
}
