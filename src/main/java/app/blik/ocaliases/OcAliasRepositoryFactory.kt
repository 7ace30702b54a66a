/*
 * Builds OcAliasRepository for dependency injection from five providers. get resolves each
 * provider and passes the results to createOcAliasRepository, while create only wraps the
 * providers in a new factory. Nothing is cached here, so every get call asks each provider again
 * and returns a new repository.
 */
package app.blik.ocaliases

import annotations.MethodMarker
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsErrorMapper
import dagger.internal.Factory
import javax.inject.Provider

public class OcAliasRepositoryFactory(
  private val webServicesUrlProviderProvider: Provider<BankingGateway>,
  private val sanServicesProvider: Provider<NetworkRequestExecutor>,
  private val ocPaymentsServiceProvider: Provider<OcPaymentsService>,
  private val ocPaymentsBeforeLoginServiceProvider: Provider<OcPaymentsBeforeLoginService>,
  private val blikBtsErrorMapperProvider: Provider<BlikBtsErrorMapper>,
) : Factory<OcAliasRepository> {
  /**
   * Providers are resolved in constructor order: gateway, executor, the two services, then the
   * error mapper.
   */
  override fun `get`(): OcAliasRepository =
      createOcAliasRepository(webServicesUrlProviderProvider.`get`(), sanServicesProvider.`get`(),
          ocPaymentsServiceProvider.`get`(), ocPaymentsBeforeLoginServiceProvider.`get`(),
          blikBtsErrorMapperProvider.`get`())

  public companion object {
    // Keeps the five providers unresolved; none of them is called until get runs.
    @MethodMarker
    @JvmStatic
    public fun create(webServicesUrlProvider: Provider<BankingGateway>,
                      sanServices: Provider<NetworkRequestExecutor>,
                      ocPaymentsService: Provider<OcPaymentsService>,
                      ocPaymentsBeforeLoginService: Provider<OcPaymentsBeforeLoginService>,
                      blikBtsErrorMapper: Provider<BlikBtsErrorMapper>): OcAliasRepositoryFactory =
        OcAliasRepositoryFactory(webServicesUrlProvider, sanServices, ocPaymentsService,
        ocPaymentsBeforeLoginService, blikBtsErrorMapper)

    // Plain constructor call that get delegates to, so either path wires the same five
    // dependencies in the same order.
    @MethodMarker
    @JvmStatic
    public fun createOcAliasRepository(webServicesUrlProvider: BankingGateway,
                                       sanServices: NetworkRequestExecutor,
                                       ocPaymentsService: OcPaymentsService,
                                       ocPaymentsBeforeLoginService: OcPaymentsBeforeLoginService,
                                       blikBtsErrorMapper: BlikBtsErrorMapper): OcAliasRepository =
        OcAliasRepository(webServicesUrlProvider, sanServices, ocPaymentsService,
        ocPaymentsBeforeLoginService, blikBtsErrorMapper)
  }
}
