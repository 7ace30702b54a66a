package com.calnono.one.zenvevel.ui.feature.evtarix.tutorial

import com.calnono.one.presentation.navigation.NavigationRouter
import repositories.RouteLookup

public class TutorialStartUpActionFactory(
  private val gartaZaNavigator: L20.a_2<NavigationRouter>,
  private val zenveVelRepository: L20.a_2<RouteLookup>
) : aW.e_2<TutorialStartUpAction> {
  /**
   * Both providers are resolved on each call, and a new action is built each time.
   */
  public override fun `get`(): TutorialStartUpAction =
      newInstance(gartaZaNavigator.get(), zenveVelRepository.get())

  public companion object {
    @JvmStatic
    public fun create(gartaZaNavigator: L20.a_2<NavigationRouter>, zenveVelRepository: L20.a_2<RouteLookup>):
        TutorialStartUpActionFactory = TutorialStartUpActionFactory(gartaZaNavigator, zenveVelRepository)

    // This builds the action directly from resolved instances, without providers.
    @JvmStatic
    public fun newInstance(gartaZaNavigator: NavigationRouter, zenveVelRepository: RouteLookup):
        TutorialStartUpAction = TutorialStartUpAction(gartaZaNavigator, zenveVelRepository)
  }
}
