/*
 * Dagger Factory for the home resolver: get delegates to create, which builds a new resolver on
 * each call.
 */
package sendmoney.location

import annotations.MethodMarker
import dagger.internal.Factory

public object SendMoneyHomeLocationResolverFactory : Factory<SendMoneyHomeLocationResolver> {
  override fun `get`(): SendMoneyHomeLocationResolver = create()

  @JvmStatic
  @MethodMarker
  public fun instance(): SendMoneyHomeLocationResolverFactory = this

  @JvmStatic
  @MethodMarker
  public fun create(): SendMoneyHomeLocationResolver = SendMoneyHomeLocationResolver()
}
