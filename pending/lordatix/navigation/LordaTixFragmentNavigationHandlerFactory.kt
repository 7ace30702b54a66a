/*
 * Singleton factory whose get() and newInstance() build a new LordaTixFragmentNavigationHandler on
 * each call, while getInstance() returns the factory itself.
 */
package lordatix.navigation

import dagger.internal.Factory

public object LordaTixFragmentNavigationHandlerFactory :
      Factory<LordaTixFragmentNavigationHandler> {
  override fun get(): LordaTixFragmentNavigationHandler = newInstance()

  @JvmStatic
  public fun getInstance(): LordaTixFragmentNavigationHandlerFactory = this

  @JvmStatic
  public fun newInstance(): LordaTixFragmentNavigationHandler =
      LordaTixFragmentNavigationHandler()
}
