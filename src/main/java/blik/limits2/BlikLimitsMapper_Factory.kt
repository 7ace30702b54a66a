/*
 * Dagger factory that builds a new BlikLimitsMapper on every get(), since the mapper has no
 * dependencies.
 */
package blik.limits2

import annotations.MethodMarker
import dagger.internal.Factory

public object BlikLimitsMapper_Factory : Factory<BlikLimitsMapper> {
  public override fun `get`(): BlikLimitsMapper = newInstance()

  @JvmStatic
  @MethodMarker
  public fun getInstance(): BlikLimitsMapper_Factory = this

  @JvmStatic
  @MethodMarker
  public fun newInstance(): BlikLimitsMapper = BlikLimitsMapper()
}
