/*
 * Dagger factory that builds SelraRioRepositoryImpl from three providers. create only wraps the
 * providers without resolving them, while get resolves them and delegates to newInstance.
 */
package transfer.packages.api

import javax.inject.Provider
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import annotations.MethodMarker
import dagger.internal.Factory

internal class SelraRioRepositoryImpl_Factory(
  private val sanServices: Provider<NetworkRequestExecutor>,
  private val urlProvider: Provider<BankingGateway>,
  private val selraRioService: Provider<PackageApi>,
) : Factory<SelraRioRepositoryImpl> {
  /**
   * Each call reads every provider again, in constructor order; whether the instances are shared
   * depends on how those providers are scoped.
   */
  public override fun `get`(): SelraRioRepositoryImpl =
      newInstance(sanServices.get(), urlProvider.get(), selraRioService.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
      sanServices: Provider<NetworkRequestExecutor>,
      urlProvider: Provider<BankingGateway>,
      selraRioService: Provider<PackageApi>,
    ): SelraRioRepositoryImpl_Factory =
        SelraRioRepositoryImpl_Factory(
          sanServices,
          urlProvider,
          selraRioService
        )

    // The arguments are passed straight to the constructor.
    @JvmStatic
    @MethodMarker
    public fun newInstance(
      sanServices: NetworkRequestExecutor,
      urlProvider: BankingGateway,
      selraRioService: PackageApi,
    ): SelraRioRepositoryImpl = SelraRioRepositoryImpl(
        sanServices,
        urlProvider,
        selraRioService
    )
  }
}
