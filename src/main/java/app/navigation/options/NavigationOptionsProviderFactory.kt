/*
 * Builds NavigationOptionsProvider objects from four providers of its dependencies. On each get,
 * one value is pulled from every provider in constructor order and passed to newInstance, so a new
 * NavigationOptionsProvider is built per call. create only wraps the providers in a new factory,
 * and newInstance calls the constructor directly with ready values, so callers that already hold
 * the dependencies can skip the providers.
 */
package app.navigation.options

import app.navigation16.NavigationGroups
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2

public class NavigationOptionsProviderFactory(
  private val navigationFinder: a_2<NavigationResolver>,
  private val navigationInterpreter: a_2<NavigationInterpreter>,
  private val gpOperationalOptionsMatrixRepository: a_2<app.navigation.options2.NavigationOptionsProvider>,
  private val fallbackOptionsProvider: a_2<NavigationGroups>,
) : e_2<NavigationOptionsProvider> {
  /**
   * Each call asks all four providers again, so any provider that creates new objects yields fresh
   * dependencies for every provider built here.
   */
  override fun get(): NavigationOptionsProvider = newInstance(navigationFinder.get(),
      navigationInterpreter.get(), gpOperationalOptionsMatrixRepository.get(),
      fallbackOptionsProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      navigationFinder: a_2<NavigationResolver>,
      navigationInterpreter: a_2<NavigationInterpreter>,
      gpOperationalOptionsMatrixRepository: a_2<app.navigation.options2.NavigationOptionsProvider>,
      fallbackOptionsProvider: a_2<NavigationGroups>,
    ): NavigationOptionsProviderFactory =
        NavigationOptionsProviderFactory(navigationFinder, navigationInterpreter,
        gpOperationalOptionsMatrixRepository, fallbackOptionsProvider)

    @JvmStatic
    public fun newInstance(
      navigationFinder: NavigationResolver,
      navigationInterpreter: NavigationInterpreter,
      gpOperationalOptionsMatrixRepository: app.navigation.options2.NavigationOptionsProvider,
      fallbackOptionsProvider: NavigationGroups,
    ): NavigationOptionsProvider = NavigationOptionsProvider(navigationFinder, navigationInterpreter,
        gpOperationalOptionsMatrixRepository, fallbackOptionsProvider)
  }
}
