/*
 * Supplies GaldaTorRepositoryImpl to Dagger. An instance holds one Provider per constructor
 * dependency, and get() pulls a value from each and hands them to newInstance, which calls the
 * constructor with the arguments in the same order.
 */
package app.notifications.inbox

import annotations.MethodMarker
import javax.inject.Provider
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.notifications.inbox.GaldaTorApi
import dagger.internal.Factory

public class GaldaTorRepositoryImpl_Factory(
  private val sanServices: Provider<NetworkRequestExecutor>,
  private val galdaTorService: Provider<GaldaTorApi>,
  private val galdaTorBeforeLoginService: Provider<GaldaTorBeforeLoginApi>,
  private val urlProvider: Provider<BankingGateway>,
) : Factory<GaldaTorRepositoryImpl> {
  /**
   * Each call resolves all four providers afresh and builds a new repository; sharing one instance
   * depends on the AppScope binding around this factory.
   */
  public override fun `get`(): GaldaTorRepositoryImpl =
      newInstance(sanServices.get(), galdaTorService.get(),
      galdaTorBeforeLoginService.get(), urlProvider.get())

  public companion object {
    // Only wraps the providers; nothing is resolved until get() runs.
    @JvmStatic
    @MethodMarker
    public fun create(
      sanServices: Provider<NetworkRequestExecutor>,
      galdaTorService: Provider<GaldaTorApi>,
      galdaTorBeforeLoginService: Provider<GaldaTorBeforeLoginApi>,
      urlProvider: Provider<BankingGateway>,
    ): GaldaTorRepositoryImpl_Factory =
        GaldaTorRepositoryImpl_Factory(sanServices, galdaTorService,
        galdaTorBeforeLoginService, urlProvider)

    @JvmStatic
    @MethodMarker
    public fun newInstance(
      sanServices: NetworkRequestExecutor,
      galdaTorService: GaldaTorApi,
      galdaTorBeforeLoginService: GaldaTorBeforeLoginApi,
      urlProvider: BankingGateway,
    ): GaldaTorRepositoryImpl = GaldaTorRepositoryImpl(sanServices,
        galdaTorService, galdaTorBeforeLoginService, urlProvider)
  }
}
