/*
 * A Dagger Factory held as a single object because the provider needs no dependencies. The create
 * helper returns the object itself, and each get() builds a new SendMoneyNavigationProvider.
 */
package sendmoney.navigation2

import annotations.MethodMarker
import dagger.internal.Factory

public object SendMoneyNavigationProvider_Factory : Factory<SendMoneyNavigationProvider> {
  override fun `get`(): SendMoneyNavigationProvider = newProvider()

  @JvmStatic
  @MethodMarker
  public fun create(): SendMoneyNavigationProvider_Factory = this

  @JvmStatic
  @MethodMarker
  public fun newProvider(): SendMoneyNavigationProvider = SendMoneyNavigationProvider()
}
