/*
 * Creates PublicMenuDataSourceImpl for Dagger: get() reads the NavigationInterpreter from its
 * Provider and builds a new instance each time. create wraps a Provider into this factory, and
 * newInstance constructs directly from an interpreter.
 */
package app.menu3

import app.navigation23.NavigationInterpreter
import dagger.internal.Factory
import javax.inject.Provider

public class PublicMenuDataSourceImplFactory(
  private val navigationInterpreter: Provider<NavigationInterpreter>,
) : Factory<PublicMenuDataSourceImpl> {
  override fun `get`(): PublicMenuDataSourceImpl =
      newInstance(navigationInterpreter.`get`())

  public companion object {
    @JvmStatic
    public fun create(navigationInterpreter: Provider<NavigationInterpreter>):
        PublicMenuDataSourceImplFactory = PublicMenuDataSourceImplFactory(navigationInterpreter)

    @JvmStatic
    public fun newInstance(navigationInterpreter: NavigationInterpreter): PublicMenuDataSourceImpl =
        PublicMenuDataSourceImpl(navigationInterpreter)
  }
}
