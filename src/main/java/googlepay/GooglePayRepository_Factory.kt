/*
 * Provides GooglePayRepository instances for dependency injection. The factory holds one provider
 * for each of the three dependencies. On each call, get asks every provider for an instance and
 * passes them, in constructor order, to newInstance, which builds the repository directly. create
 * only wraps the providers and resolves nothing until get runs.
 */
package googlepay

import javax.inject.Provider
import dagger.internal.Factory
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

class GooglePayRepository_Factory(
  private val sanServices: Provider<NetworkRequestExecutor>,
  private val urlProvider: Provider<BankingGateway>,
  private val googlePayService: Provider<GooglePayService>
) : Factory<GooglePayRepository> {
  override fun `get`(): GooglePayRepository = newInstance(sanServices.`get`(),
      urlProvider.`get`(), googlePayService.`get`())

  companion object {
    @JvmStatic
    public fun create(sanServices: Provider<NetworkRequestExecutor>,
        urlProvider: Provider<BankingGateway>, googlePayService:
        Provider<GooglePayService>): GooglePayRepository_Factory =
        GooglePayRepository_Factory(sanServices, urlProvider, googlePayService)

    @JvmStatic
    public fun newInstance(sanServices: NetworkRequestExecutor, urlProvider: BankingGateway,
        googlePayService: GooglePayService): GooglePayRepository = GooglePayRepository(sanServices,
        urlProvider, googlePayService)
  }
}
