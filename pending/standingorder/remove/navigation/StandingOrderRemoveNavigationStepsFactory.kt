/*
 * Dagger factory for the removal steps provider. Its get method calls newInstance, so every call
 * builds a new object and nothing is cached here.
 */
package standingorder.remove.navigation

import annotations.MethodMarker
import dagger.internal.Factory

object StandingOrderRemoveNavigationStepsFactory : Factory<StandingOrderRemoveNavigationSteps> {
  @MethodMarker
  @JvmStatic
  fun getInstance() = this

  @MethodMarker
  @JvmStatic
  fun newInstance(): StandingOrderRemoveNavigationSteps = StandingOrderRemoveNavigationSteps()

  override fun get(): StandingOrderRemoveNavigationSteps = newInstance()
}
