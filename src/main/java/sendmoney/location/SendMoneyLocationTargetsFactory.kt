/*
 * Dagger Factory for the targets: get and create each build a new SendMoneyLocationTargets.
 */
package sendmoney.location

import annotations.MethodMarker
import dagger.internal.Factory

public object SendMoneyLocationTargetsFactory : Factory<SendMoneyLocationTargets> {
  override fun `get`(): SendMoneyLocationTargets = create()

  @JvmStatic
  @MethodMarker
  public fun instance(): SendMoneyLocationTargetsFactory = this

  @JvmStatic
  @MethodMarker
  public fun create(): SendMoneyLocationTargets = SendMoneyLocationTargets()
}
