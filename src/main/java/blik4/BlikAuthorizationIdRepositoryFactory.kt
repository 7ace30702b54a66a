/*
 * Gives Dagger a way to build BlikAuthorizationIdRepository. Each of the four dependencies is held
 * as a Provider and resolved only when get runs, and the companion offers the same construction
 * either from Providers or from ready instances.
 */
package blik4

import javax.inject.Provider as InstanceProvider
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.oap.OapAuthorizationIdService
import dagger.internal.Factory as InstanceFactory

class BlikAuthorizationIdRepositoryFactory constructor(
  private val sanServices: InstanceProvider<NetworkRequestExecutor>,
  private val oapService: InstanceProvider<OapAuthorizationIdService>,
  private val urlProvider: InstanceProvider<BankingGateway>,
  private val polandErrorMapper: InstanceProvider<PolandErrorMapper>,
) : InstanceFactory<BlikAuthorizationIdRepository> {
  /**
   * Calls every Provider and builds a new repository on each call; any reuse under AppScope has to
   * come from whatever holds this factory.
   */
  override fun get(): BlikAuthorizationIdRepository = newInstance(
    sanServices = sanServices.get(),
    oapService = oapService.get(),
    urlProvider = urlProvider.get(),
    polandErrorMapper = polandErrorMapper.get()
  )

  companion object {
    // Only wraps the Providers; nothing is resolved until get is called.
    @JvmStatic
    fun newFactory(
      sanServices: InstanceProvider<NetworkRequestExecutor>,
      oapService: InstanceProvider<OapAuthorizationIdService>,
      urlProvider: InstanceProvider<BankingGateway>,
      polandErrorMapper: InstanceProvider<PolandErrorMapper>,
    ): BlikAuthorizationIdRepositoryFactory = BlikAuthorizationIdRepositoryFactory(sanServices,
        oapService, urlProvider, polandErrorMapper)

    // Builds the repository directly from ready dependencies, passing them in constructor order.
    @JvmStatic
    fun newInstance(
      sanServices: NetworkRequestExecutor,
      oapService: OapAuthorizationIdService,
      urlProvider: BankingGateway,
      polandErrorMapper: PolandErrorMapper,
    ): BlikAuthorizationIdRepository = BlikAuthorizationIdRepository(sanServices, oapService,
        urlProvider, polandErrorMapper)
  }
}
