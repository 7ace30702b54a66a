/*
 * Dagger factory for TutorialStartUpAction. create keeps both Providers and does not resolve them.
 * Each get resolves the router and then the lookup, in that order, and builds a new action from
 * them through newInstance, which callers can also use directly with ready instances.
 */
package com.calnono.one.zenvevel.ui.feature.evtarix.tutorial

import com.calnono.one.presentation.navigation.NavigationRouter
import repositories.RouteLookup

public class TutorialStartUpActionFactory(
  private val gartaZaNavigator: javax.inject.Provider<NavigationRouter>,
  private val zenveVelRepository: javax.inject.Provider<RouteLookup>
) : dagger.internal.Factory<TutorialStartUpAction> {
  /**
   * Both Providers are resolved again on every call, so scoping decides whether the instances are
   * shared.
   */
  public override fun `get`(): TutorialStartUpAction =
      newInstance(gartaZaNavigator.get(), zenveVelRepository.get())

  public companion object {
    @JvmStatic
    public fun create(gartaZaNavigator: javax.inject.Provider<NavigationRouter>, zenveVelRepository: javax.inject.Provider<RouteLookup>):
        TutorialStartUpActionFactory = TutorialStartUpActionFactory(gartaZaNavigator, zenveVelRepository)

    @JvmStatic
    public fun newInstance(gartaZaNavigator: NavigationRouter, zenveVelRepository: RouteLookup):
        TutorialStartUpAction = TutorialStartUpAction(gartaZaNavigator, zenveVelRepository)
  }
}
