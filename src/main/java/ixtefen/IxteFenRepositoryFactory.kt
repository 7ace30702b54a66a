/*
 * Builds IxteFenRepositoryImpl instances for dependency injection from providers of the network
 * executor, the banking gateway, the Retrofit service and the error mapper. The static create
 * wraps the four providers in a factory. Each get unwraps them and forwards the values to
 * newInstance, which calls the constructor, so every get yields a new repository rather than a
 * shared one.
 */
package ixteFen

import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
public class IxteFenRepositoryFactory(
  private val sanServices: a_2<NetworkRequestExecutor>,
  private val webServicesUrlProvider: a_2<BankingGateway>,
  private val ixteFenService: a_2<IxteFenService>,
  private val polandErrorMapper: a_2<PolandErrorMapper>,
) : e_2<IxteFenRepositoryImpl> {
  /**
   * Provider values are passed positionally, so their order must match the
   * IxteFenRepositoryImpl constructor.
   */
  override fun `get`(): IxteFenRepositoryImpl = newInstance(
      sanServices.`get`(),
      webServicesUrlProvider.`get`(),
      ixteFenService.`get`(),
      polandErrorMapper.`get`(),
      )

  public companion object {
    @JvmStatic
    @c_2
    public fun create(
      sanServices: a_2<NetworkRequestExecutor>,
      webServicesUrlProvider: a_2<BankingGateway>,
      ixteFenService: a_2<IxteFenService>,
      polandErrorMapper: a_2<PolandErrorMapper>,
    ): IxteFenRepositoryFactory = IxteFenRepositoryFactory(
      sanServices,
      webServicesUrlProvider,
      ixteFenService,
      polandErrorMapper,
      )

    // Lets callers that already hold the four resolved dependencies build a repository without
    // providers.
    @JvmStatic
    @c_2
    public fun newInstance(
      sanServices: NetworkRequestExecutor,
      webServicesUrlProvider: BankingGateway,
      ixteFenService: IxteFenService,
      polandErrorMapper: PolandErrorMapper,
    ): IxteFenRepositoryImpl = IxteFenRepositoryImpl(
      sanServices,
      webServicesUrlProvider,
      ixteFenService,
      polandErrorMapper,
      )
  }
}
