/*
 * Builds PolandBriteVioFinder objects: create returns this object itself, and get delegates to
 * newInstance, which constructs a new finder each call.
 */
package app.navigation.poland2

import dagger.internal.Factory as e_2

public object PolandBriteVioFinderFactory : e_2<PolandBriteVioFinder> {
  override fun get(): PolandBriteVioFinder = newInstance()

  @JvmStatic
  public fun create(): PolandBriteVioFinderFactory = PolandBriteVioFinderFactory

  @JvmStatic
  public fun newInstance(): PolandBriteVioFinder = PolandBriteVioFinder()
}
