/*
 * A Dagger Factory for SendMoneyNavigationDataProvider. The create helper only wraps the Store
 * Provider, and each get() resolves that Provider and passes the Store to newProvider.
 */
package sendmoney.navigation2

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

public class SendMoneyNavigationDataProvider_Factory(
  private val sharedDataInterface: Provider<Store>,
) : Factory<SendMoneyNavigationDataProvider> {
  /**
   * Every call builds a new provider, with no caching here.
   */
  override fun `get`(): SendMoneyNavigationDataProvider =
      newProvider(sharedDataInterface.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(sharedDataInterface: Provider<Store>): SendMoneyNavigationDataProvider_Factory
      = SendMoneyNavigationDataProvider_Factory(sharedDataInterface)

    @JvmStatic
    @MethodMarker
    public fun newProvider(sharedDataInterface: Store): SendMoneyNavigationDataProvider =
        SendMoneyNavigationDataProvider(sharedDataInterface)
  }
}
