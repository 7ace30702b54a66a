/*
 * Dagger factory for a handler with no dependencies: each get call builds a new
 * TopupNavigationHandler, and the object itself is the only factory instance.
 */
package app.topup.navigation

import dagger.internal.Factory

@Suppress("unused")
public object TopupNavigationHandlerFactory : Factory<TopupNavigationHandler> {
  override fun get(): TopupNavigationHandler = provideNavigationHandler()

  @JvmStatic
  public fun INSTANCE(): TopupNavigationHandlerFactory = this

  @JvmStatic
  public fun provideNavigationHandler(): TopupNavigationHandler = TopupNavigationHandler()
}
