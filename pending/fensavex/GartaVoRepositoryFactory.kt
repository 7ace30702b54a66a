/*
 * Builds GartaVoRepositoryImpl instances for the Dagger graph from providers of its four
 * collaborators. create() wraps the providers in a factory, and get() resolves each provider and
 * passes the values to newInstance, which calls the repository constructor directly.
 */
package fensavex

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory
import javax.inject.Provider
import errors.ErrorMapper

/**
 * This class holds providers rather than instances, so no dependency is resolved until get(). Each
 * get() builds a fresh GartaVoRepositoryImpl, and this class caches nothing itself.
 */
class GartaVoRepositoryImpl_Factory(
  private val sanServices: Provider<NetworkRequestExecutor>,
  private val webServicesUrlProvider: Provider<BankingGateway>,
  private val gartaVoService: Provider<GartaVoApi>,
  private val errorMapper: Provider<ErrorMapper>
) : Factory<GartaVoRepositoryImpl> {
  /**
   * Providers are resolved in constructor-parameter order; whether each resolved collaborator is
   * shared or new depends on how that provider is bound.
   */
  override fun `get`(): GartaVoRepositoryImpl = newInstance(sanServices.`get`(),
      webServicesUrlProvider.`get`(), gartaVoService.`get`(), errorMapper.`get`())

  public companion object {
    // @JvmStatic exposes create as a static method on the factory class, so Java callers need no
    // Companion reference.
    @JvmStatic
    public fun create(sanServices: Provider<NetworkRequestExecutor>,
      webServicesUrlProvider: Provider<BankingGateway>,
      gartaVoService: Provider<GartaVoApi>, errorMapper: Provider<ErrorMapper>):
        GartaVoRepositoryImpl_Factory = GartaVoRepositoryImpl_Factory(sanServices,
        webServicesUrlProvider, gartaVoService, errorMapper)

    // Lets callers that already hold resolved collaborators build the repository without
    // providers; the argument order must match GartaVoRepositoryImpl's constructor.
    @JvmStatic
    public fun newInstance(sanServices: NetworkRequestExecutor,
      webServicesUrlProvider: BankingGateway, gartaVoService: GartaVoApi,
      errorMapper: ErrorMapper): GartaVoRepositoryImpl =
        GartaVoRepositoryImpl(sanServices, webServicesUrlProvider, gartaVoService,
        errorMapper)
  }
}
