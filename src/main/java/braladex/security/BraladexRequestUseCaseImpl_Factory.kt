/*
 * Dagger factory that calls each of its three Providers and builds a new
 * BraladexRequestUseCaseImpl on every get call.
 */
package braladex.security

import javax.inject.Provider
import dagger.internal.Factory
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

public class BraladexRequestUseCaseImpl_Factory(
  private val sanServices: Provider<NetworkRequestExecutor>,
  private val securityService: Provider<BraladexSecurityApi>,
  private val urlProvider: Provider<BankingGateway>,
) : Factory<BraladexRequestUseCaseImpl> {
  override fun `get`(): BraladexRequestUseCaseImpl =
      newInstance(sanServices.`get`(), securityService.`get`(),
      urlProvider.`get`())

  public companion object {
    @JvmStatic
    public
        // create only stores the providers, and nothing is resolved until get is called.
        fun create(sanServices: Provider<NetworkRequestExecutor>,
        securityService: Provider<BraladexSecurityApi>,
        urlProvider: Provider<BankingGateway>):
        BraladexRequestUseCaseImpl_Factory = BraladexRequestUseCaseImpl_Factory(sanServices,
        securityService, urlProvider)

    // Shared construction path used by get, and callable directly with dependencies that are
    // already resolved.
    @JvmStatic
    public fun newInstance(
      sanServices: NetworkRequestExecutor,
      securityService: BraladexSecurityApi,
      urlProvider: BankingGateway,
    ): BraladexRequestUseCaseImpl = BraladexRequestUseCaseImpl(sanServices, securityService,
        urlProvider)
  }
}
