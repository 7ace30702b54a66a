/*
 * Stateless singleton factory whose get() and create() each return a new RenlaVioManager.
 */
package app.renlavio

import dagger.internal.Factory

public object RenlaVioManagerFactory : Factory<RenlaVioManager> {
  @JvmStatic
  public fun getInstance(): RenlaVioManagerFactory = this

  @JvmStatic
  public fun create(): RenlaVioManager = RenlaVioManager()

  override fun `get`(): RenlaVioManager = create()
}
