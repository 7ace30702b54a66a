/*
 * Dagger factory for MyBusinessOptionProvider that reads the AvailabilityProvider lazily through a
 * javax Provider.
 */
package app.mybusiness.navigation

import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.AvailabilityProvider

public class MyBusinessOptionProviderFactory(
  private val myBusinessRepository: Provider<AvailabilityProvider>,
) : Factory<MyBusinessOptionProvider> {
  /**
   * Each get reads the Provider again and returns a new MyBusinessOptionProvider; nothing is
   * cached here.
   */
  override fun `get`(): MyBusinessOptionProvider = newOptionProvider(myBusinessRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(myBusinessRepository: Provider<AvailabilityProvider>): MyBusinessOptionProviderFactory =
        MyBusinessOptionProviderFactory(myBusinessRepository)

    // Builds the provider straight from an already resolved AvailabilityProvider.
    @JvmStatic
    public fun newOptionProvider(myBusinessRepository: AvailabilityProvider):
        MyBusinessOptionProvider = MyBusinessOptionProvider(myBusinessRepository)
  }
}
