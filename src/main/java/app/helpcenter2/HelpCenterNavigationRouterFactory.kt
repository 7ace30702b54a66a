/*
 * Stateless singleton factory for HelpCenterNavigationRouter, where get() and create() construct a
 * new router on every call.
 */
package app.helpcenter2

import dagger.internal.Factory

public object HelpCenterNavigationRouterFactory : Factory<HelpCenterNavigationRouter> {
  @JvmStatic
  public fun getInstance(): HelpCenterNavigationRouterFactory = this

  @JvmStatic
  public fun create(): HelpCenterNavigationRouter = HelpCenterNavigationRouter()

  override fun `get`(): HelpCenterNavigationRouter = create()
}
