/*
 * Dagger factory for HelpCenterNavigatorImpl. It holds Providers for the IntentNavigator and the
 * BackStackState, and resolves both only when get is called. Each get therefore builds a new
 * navigator from the two values current at that moment.
 */
package app.helpcenter.navigation

import app.intent.IntentNavigator
import com.calnono.one.presentation.navigation.BackStackState
import dagger.internal.Factory
import javax.inject.Provider

internal class HelpCenterNavigatorFactory(
  private val intentManager: Provider<IntentNavigator>,
  private val internalNavigator: Provider<BackStackState>
) : Factory<HelpCenterNavigatorImpl> {
  /**
   * Both dependencies are resolved in constructor order, intent navigator first, then back-stack
   * state.
   */
  public override fun `get`(): HelpCenterNavigatorImpl =
      newInstance(intentManager.`get`(), internalNavigator.`get`())

  public companion object {
    // Stores the two Providers without resolving either of them.
    @JvmStatic
    public fun create(intentManager: Provider<IntentNavigator>,
        internalNavigator: Provider<BackStackState>): HelpCenterNavigatorFactory =
        HelpCenterNavigatorFactory(intentManager, internalNavigator)

    // Constructs the navigator from already resolved dependencies, with no Provider lookup.
    @JvmStatic
    public fun newInstance(intentManager: IntentNavigator, internalNavigator: BackStackState):
        HelpCenterNavigatorImpl = HelpCenterNavigatorImpl(intentManager, internalNavigator)
  }
}
