/*
 * Dagger factory for the start-up step binding. create only stores the Provider, so the action is
 * not resolved until get. Each get resolves the Provider and wraps the result in a new binding
 * through newInstance.
 */
package com.calnono.one.zenvevel.ui.feature.evtarix.tutorial

public class TutorialStartUpActionBindingFactory(
  private val startUpAction: javax.inject.Provider<TutorialStartUpAction>
) : dagger.internal.Factory<TutorialStartUpActionBinding> {
  /**
   * Whether repeated calls share one action depends on the Provider's scope, not on this factory.
   */
  public override fun `get`(): TutorialStartUpActionBinding = newInstance(startUpAction.get())

  public companion object {
    @JvmStatic
    public fun create(startUpAction: javax.inject.Provider<TutorialStartUpAction>): TutorialStartUpActionBindingFactory =
        TutorialStartUpActionBindingFactory(startUpAction)

    @JvmStatic
    public fun newInstance(startUpAction: TutorialStartUpAction): TutorialStartUpActionBinding =
        TutorialStartUpActionBinding(startUpAction)
  }
}
