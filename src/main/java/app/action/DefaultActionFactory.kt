/*
 * Dagger factory that creates a new Action.DefaultAction on each get; instance returns this
 * object.
 */
package app.action

import dagger.internal.Factory

public object DefaultActionFactory : Factory<Action.DefaultAction> {
  @JvmStatic
  public fun create(): Action.DefaultAction = Action.DefaultAction()

  public override fun `get`(): Action.DefaultAction = create()

  @JvmStatic
  public fun instance(): DefaultActionFactory = this
}
