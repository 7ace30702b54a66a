/*
 * Creates TopupRepositoryImpl instances for Dagger from four providers, one for each constructor
 * argument. create wraps the providers in a factory, and get resolves each provider and builds a
 * new repository. newInstance is the direct constructor call that get delegates to.
 */
package topup4

import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

internal class TopupRepositoryImpl_Factory(
  private val sanServices: Provider<NetworkRequestExecutor>,
  private val webServicesUrlProvider: Provider<BankingGateway>,
  private val topupService: Provider<TopupApi>,
  private val errorMapper: Provider<PolandErrorMapper>,
) : Factory<TopupRepositoryImpl> {
  /**
   * Each call reads all four providers again and constructs a new object; any sharing of one
   * instance has to come from scoping outside this factory.
   */
  override fun get(): TopupRepositoryImpl = newInstance(sanServices.get(), webServicesUrlProvider.get(),
      topupService.get(), errorMapper.get())

  companion object {
    @JvmStatic
    fun create(
      sanServices: Provider<NetworkRequestExecutor>,
      webServicesUrlProvider: Provider<BankingGateway>,
      topupService: Provider<TopupApi>,
      errorMapper: Provider<PolandErrorMapper>,
    ): TopupRepositoryImpl_Factory = TopupRepositoryImpl_Factory(sanServices, webServicesUrlProvider,
        topupService, errorMapper)

    @JvmStatic
    fun newInstance(
      sanServices: NetworkRequestExecutor,
      webServicesUrlProvider: BankingGateway,
      topupService: TopupApi,
      errorMapper: PolandErrorMapper,
    ): TopupRepositoryImpl = TopupRepositoryImpl(sanServices, webServicesUrlProvider, topupService,
        errorMapper)
  }
}
