/*
 * Dagger factory that returns a new BriteVioRegistry on each get; the registry needs no
 * dependencies.
 */
package app.loans.navigation

import dagger.internal.Factory

public object BriteVioRegistryFactory : Factory<BriteVioRegistry> {
  @JvmStatic
  public fun create(): BriteVioRegistry = BriteVioRegistry()

  public override fun `get`(): BriteVioRegistry = create()

  @JvmStatic
  public fun instance(): BriteVioRegistryFactory = this
}
