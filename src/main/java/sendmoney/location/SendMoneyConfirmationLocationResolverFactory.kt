/*
 * Dagger Factory for the confirmation resolver: get and create each build a new resolver that
 * takes no dependencies, and instance returns this object.
 */
package sendmoney.location

import annotations.MethodMarker
import dagger.internal.Factory

public object SendMoneyConfirmationLocationResolverFactory : Factory<SendMoneyConfirmationLocationResolver> {
  override fun `get`(): SendMoneyConfirmationLocationResolver = create()

  @JvmStatic
  @MethodMarker
  public fun instance(): SendMoneyConfirmationLocationResolverFactory = this

  @JvmStatic
  @MethodMarker
  public fun create(): SendMoneyConfirmationLocationResolver =
      SendMoneyConfirmationLocationResolver()
}
